package androidx.databinding;

/** The mapper DataBindingUtil loads: it joins the app's own layout mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's layout mapper, so its bindings can be found.
        addMapper(new com.torneza.hziq.DataBinderMapperImpl());
    }
}
