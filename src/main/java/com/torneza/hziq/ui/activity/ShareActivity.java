/*
 * Builds the share screen from three parts: the app name, a QR code and a banner ad. The QR code
 * encodes a download URL taken from the cached login config, with the app name passed as the
 * second argument to getConfig. ZXing encodes it as a 140 dp square with UTF-8, the highest error
 * correction and a margin of one module. The resulting matrix is then copied pixel by pixel into
 * an ARGB bitmap. The banner is shown again on every resume.
 */
package com.torneza.hziq.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hezong.torneza.R;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.util.PublicUtil;

import com.google.zxing.qrcode.QRCodeWriter;

import util.DpUtils;

import app.binding.ShareBinding;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity<ShareBinding> {

   @Override
   public int getLayoutId(@Nullable Bundle savedInstanceState) {
      return R.layout.activity_share;
   }

   @Override
   public void initViews() {
      binding.tvAppName.setText(PublicUtil.getAppName(this));

      ImageView imageView = binding.ivIcon;
      String content = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));

      //生成二维码**************************************
      final int width = DpUtils.dp2px(140.0F);
      final int height = DpUtils.dp2px(140.0F);
      Bitmap qrCode = null;
      try {
         Map<EncodeHintType, Object> hints = new HashMap<>();
         hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
         // Level H lets the code still scan with about 30% of its modules damaged, which leaves
         // room for printing or display flaws.
         hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
         //设置二维码边的空度
         hints.put(EncodeHintType.MARGIN, 1);
         BitMatrix matrix = null;
         try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
         } catch (WriterException e) {
            e.printStackTrace();
         }
         // Pixels are stored row by row, so pixel (x, y) sits at y*width+x. For example, with a
         // width of 420, the pixel at (5, 2) is at index 845.
         final int[] pixels = new int[width * height];
         // If encoding failed, the array stays all zeros, which are fully transparent ARGB pixels.
         // The bitmap is then blank rather than absent.
         if (matrix != null) {
            for (int y = 0; y < height; y++) {
               for (int x = 0; x < width; x++) {
                  if (matrix.get(x, y)) {
                     pixels[y * width + x] = 0xff000000;
                  } else {
                     pixels[y * width + x] = 0xffffffff;
                  }
               }
            }
         }
         // This must come after the pixel loop, because setPixels copies the array into the bitmap
         // once.
         qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         qrCode.setPixels(pixels, 0, width, 0, 0, width, height);
      } catch (Exception e) {
         e.printStackTrace();
      }
      // qrCode is still null if bitmap creation threw, and setImageBitmap(null) leaves the view
      // without an image.
      imageView.setImageBitmap(qrCode);
   }

   @Override
   public boolean usesHelper() {
      return true;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The banner is requested each time the screen resumes, including on return from the
      // background.
      helper.showBanner(binding.adLayout, this);
   }
}
