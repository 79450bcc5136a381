/*
 * Shows one zoomable image in a LargeImageView, from either a file path or a resource id passed in
 * the intent. A path to an existing file is decoded from the file, any other non-empty path is
 * loaded by Glide as a bitmap, and a non-default res is set directly. With neither, the screen
 * shows a toast and backs out. Path and resource images get different click listeners, while the
 * close button and the banner on resume are set up in every case.
 */
package com.torneza.hziq.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hezong.torneza.R;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import app.binding.LargeImageBinding;

import java.io.File;

import app.ui.ImagePathClickListener;
import app.ui.ResourceClickListener;

import listeners.CloseListener;

public class LargeImageActivity extends BaseActivity<LargeImageBinding> {

    /**
     * Marks "no resource given": getIntExtra returns it when the extra is absent, and real
     * resource ids are nonzero.
     */
    public static final int DEFAULT_RES = 0;
    @Override
    public boolean usesHelper() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_large_image;
    }

    @Override
    public void initViews() {
        final LargeImageView imageView = this.findViewById(R.id.imageView);
        imageView.setEnabled(true);
        String imagePath = "";
        int res = DEFAULT_RES;
        if (getIntent() != null) {
            // The path becomes null when the extra is absent; TextUtils.isEmpty treats null like
            // an empty string.
            imagePath = getIntent().getStringExtra("imagePath");
            res = getIntent().getIntExtra("res", DEFAULT_RES);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            // A path not found on disk goes to Glide, which can also resolve strings such as URLs.
            if (imageFile.exists()) {
                imageView.setImage(new FileBitmapDecoderFactory(imageFile));
            } else {
                RequestListener<Bitmap> glideRequestListener = new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false still lets Glide pass the bitmap on to the target below.
                        imageView.setImage(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the view stays empty and no message is shown.
                        return false;
                    }
                };
                // load at original size; the listener hands the bitmap to the view, and the target
                // holds the request until the screen is destroyed, so the bitmap stays the view's
                Glide.with(this).asBitmap().load(imagePath).addListener(glideRequestListener).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // the bitmap goes back to Glide, so the view lets it go
                        imageView.setImage((Bitmap) null);
                    }
                });
            }
            imageView.setOnClickListener(new ImagePathClickListener(this,3));
        } else if (res != DEFAULT_RES) {
            // A resource id is only used when no path was given, so a path always wins over res.
            imageView.setImage(res);
            imageView.setOnClickListener(new ResourceClickListener(this,3));
        } else {
            Toast.makeText(this,"图片路径为空",Toast.LENGTH_SHORT).show();
            // Backing out avoids leaving the user on an empty image screen.
            onBackPressed();
        }
        // The close button is wired even on the empty-path branch, which has already begun to
        // leave.
        this.findViewById(R.id.ivClose).setOnClickListener(new CloseListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        ViewHelper.showBanner((LinearLayout) findViewById(R.id.adLinearLayout),this);
    }
}
