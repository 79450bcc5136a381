package org.litepal.crud;

import java.util.Collections;

/**
 * Stand-in for LitePal's LitePalSupport (org.litepal), which no registry serves: the base class
 * of the stored beans. A bean is saved once it has a row; saving it again updates that row.
 */
public class LitePalSupport {
    /** Row id in the bean's table, 0 until saved. Transient, so Gson neither writes nor reads it. */
    transient long baseObjId;

    /** Inserts the bean, or updates its row if it was saved or loaded before; false on failure. */
    public boolean save() {
        return Orm.saveAll(Collections.singletonList(this));
    }

    /**
     * Updates every row that matches the conditions (a WHERE clause with ? marks, then its
     * values) with this bean's values, or inserts the bean if none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        return Orm.saveOrUpdate(this, conditions);
    }
}
