/*
 * Shows a camera's place name and a QR code that encodes the camera's JSON form. onCreate inflates
 * the layout, binds the views and reads a CameraBean from the "CameraBean" intent extra. If a bean
 * is present, it sets the label and passes bean.toJsonString() to createQRImage. createQRImage
 * encodes the text as a 250x250 QR matrix, maps each cell to a black or white pixel, and puts the
 * bitmap on ivScan. The back button closes the screen.
 */
package com.rt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rt.other.bean.CameraBean;
import com.rtp2p.R;

import java.util.Hashtable;

public class CameraQrCodecShareActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.iv_scan)
    ImageView ivScan;

    CameraBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_share);
        // Binding must follow setContentView so the views exist. Before this call every @Bind
        // field is null.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            bean = getIntent().getParcelableExtra("CameraBean");
        }
        if (bean != null) {
            // The label is the bean's place plus a fixed suffix, so a place of "Office" shows as
            // "Office IPCAM".
            tvCameraPlace.setText(bean.getStrWhere() + " IPCAM");
            createQRImage(bean.toJsonString());
            Log.d("test", "json=" + bean.toJsonString());


        }
    }


    /**
     * The same size is requested from the encoder and used for the pixel buffer and the bitmap, so
     * all three stay in step if it changes.
     */
    private static final int QR_WIDTH = 250, QR_HEIGHT = 250;

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     */
    public void createQRImage(String content) {
        try {
            //判断内容合法性
            if (content == null || "".equals(content) || content.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // UTF-8 lets non-ASCII characters in the JSON, such as a place name, be encoded
            // correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Holds one ARGB int per pixel, stored row by row.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // The index is row-major: for x=3, y=2 it is 2*250+3 = 503.
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride is QR_WIDTH because rows are packed in the array with no padding between
            // them.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            //显示到一个ImageView上面
            ivScan.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only printed, and ivScan keeps its previous image.
            e.printStackTrace();
        }
    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
