/*
 * Shows the Wi-Fi name and password passed in the launching intent as text and as a 250 by 250
 * pixel QR code image. onCreate builds one three-line text block from the ssid and pwd extras,
 * puts it in tvWifiInfo and passes the same text to createQRImage. createQRImage encodes it with
 * ZXing as UTF-8, turns each module of the resulting bit matrix into a black or white pixel and
 * shows the bitmap in ivScan. Back simply finishes the screen.
 */
package com.rt.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rtp2p.R;

import java.util.Hashtable;

public class CameraQrCodecConfig extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.tv_WifiInfo)
    TextView tvWifiInfo;
    /**
     * Size in pixels passed both to the encoder and to the bitmap, so each matrix cell maps to one
     * pixel.
     */
    private static final int QR_WIDTH = 250;
    private static final int QR_HEIGHT = 250;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_qr_codec_config);
        ButterKnife.bind(this);
        String ssid = getIntent().getStringExtra("ssid");
        String pwd = getIntent().getStringExtra("pwd");
        // A missing password becomes an empty one, but a missing SSID shows only the config_faile
        // toast and no text or code.
        pwd = (pwd==null)?"":pwd;
        if (ssid == null) {
            Toast.makeText(this, R.string.config_faile, Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder builder = new StringBuilder();
            // With ssid Home and no password the text is
            // "QRcode=wifi\nwifie_ssid=Home\nwifi_key=\n"; the key names are spelled exactly as
            // written here.
            builder.append("QRcode=wifi").append("\n").append("wifie_ssid=").append(ssid).append("\n").append("wifi_key=").append(pwd).append("\n");
            tvWifiInfo.setText(builder.toString());
            createQRImage(builder.toString());
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    /**
     * 生成二维码
     *
     */
    public void createQRImage(String content) {
        try {

            // Empty or null content returns early and leaves the image view unchanged.
            if (content == null || "".equals(content) || content.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Encoding as UTF-8 keeps non-ASCII SSIDs and passwords intact in the code.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置编码
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Row-major layout: pixel (x, y) is at y * QR_WIDTH + x, so x=3, y=2 lands at index
            // 503.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            // A stride of QR_WIDTH matches the row-major layout of pixels, so rows are copied
            // unshifted.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            ivScan.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
