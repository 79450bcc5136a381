/*
 * Shows purchasable products with their price and feature titles, and lets the user pick exactly
 * one. A tap clears the checked flag on every product, checks the tapped one, stores it in
 * selectedProduct and redraws all rows. The redrawn rows then color the checked product's texts
 * and mark its wrapper selected. products is assigned after construction, and no rows show until
 * then.
 */
package app.torneza.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;
import com.elnorex.ad.net.Linq;
import com.elnorex.ad.net.common.vo.ProductVO;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ProductVO> products;
    public Context context;
    public ProductVO selectedProduct;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        final ProductVO item = products.get(position);

        // Appending an empty string turns the price into text for display.
        productViewHolder.priceView.setText(item.getPrice() + "");
        // Feature titles are joined one per line, so a product with two features shows two lines.
        productViewHolder.featuresView.setText(Linq.of(item.getProductFeatures()).map(feature -> feature.getTitle()).join("\n"));

        // Checked products use the first color for the price sign, features and price, and
        // unchecked products use the second.
        productViewHolder.priceSignView.setTextColor(item.isChecked() ? Color.parseColor("#FF8C3C19") : Color.parseColor("#666362"));
        productViewHolder.featuresView.setTextColor(item.isChecked() ? Color.parseColor("#FF8C3C19") : Color.parseColor("#666362"));
        productViewHolder.priceView.setTextColor(item.isChecked() ? Color.parseColor("#FF8C3C19") : Color.parseColor("#666362"));


        // Only the checked product's wrapper is marked selected.
        productViewHolder.wrapperView.setSelected(item.isChecked());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_buy, parent, false);
        return new ProductViewHolder(itemView);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View wrapperView;
        public TextView featuresView;
        public TextView priceView;
        public TextView priceSignView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.itemCareView);
            wrapperView = itemView.findViewById(R.id.ll_product_wrapper);
            featuresView = itemView.findViewById(R.id.tv_product_features);
            priceView = itemView.findViewById(R.id.tv_current_price);
            priceSignView = itemView.findViewById(R.id.tvPriceSign);
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() < 0) {
                return;
            }
            if (products != null) {
                // Every product is unchecked first, so at most one stays checked after the tap.
                for (ProductVO product : products) {
                    product.setChecked(false);
                }
            }
            selectedProduct = products.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            // Every row is rebound because the previously checked product may be anywhere in the
            // list.
            notifyDataSetChanged();
        }
    }
}
