/*
 * Runs a camera QR-code scanner: a SurfaceView shows the preview, a crop frame in the layout marks
 * the scan area, and handleResult receives each decoded result. The camera opens only once the
 * preview surface exists, either directly in onResume or later from surfaceCreated. initCamera
 * then maps the crop frame into preview coordinates and creates the CaptureHandler that getHandler
 * exposes. onPause stops that handler and closes the camera driver, so each resume reopens it. The
 * FromCharge extra picks the outcome: true starts charging with the code and offers manual entry,
 * and false returns the code to the caller.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.qrcode.camera.CameraManager;
import com.obdavel.xianyidian.common.widget.qrcode.decoding.CaptureHandler;
import com.obdavel.xianyidian.common.widget.qrcode.decoding.InactivityTimer;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.io.IOException;

@ContentLayout(value = R.layout.activity_scan)
@Route(path = "/yidian/presenter/scanqr")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {
  @BindView(R.id.capture_preview)
  SurfaceView surfaceView;
  @BindView(R.id.capture_containter)
  RelativeLayout mContainer;
  @BindView(R.id.capture_crop_layout)
  RelativeLayout mCropLayout;
  @BindView(R.id.write_image_layout)
  LinearLayout mInputCodeLayout;
  @BindView(R.id.capture_scan_line)
  ImageView mQrLineView;
  @BindView(R.id.flash_image)
  ImageView flash_image;
  @BindView(R.id.flash_image_text)
  TextView flashImageText;
  /**
   * Result code set on success; the scanned text travels in the result_qr extra.
   */
  public static final int RESULT_QR_CODE = 1;
  /**
   * Crop rectangle in camera preview pixels, filled by initCamera and exposed through the getters;
   * all zero until the camera opens.
   */
  private int cropX = 0, cropY = 0, cropWidth = 0, cropHeight = 0;
  /**
   * hasSurface tells onResume whether the camera can be opened at once; torchOff mirrors the
   * flashlight state; needCapture turns true once the crop area is computed.
   */
  private boolean hasSurface, needCapture = false, torchOff = true;
  private boolean fromCharge = false;
  private InactivityTimer inactivityTimer;
  private CaptureHandler captureHandler;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;
  private boolean vibrate;
  private static final float BEEP_VOLUME = 0.5f;
  private static final long VIBRATE_DURATION = 200L;

  public boolean isNeedCapture() {
    return this.needCapture;
  }

  public void setNeedCapture(boolean needCapture) {
    this.needCapture = needCapture;
  }

  public int getCropX() {
    return this.cropX;
  }

  public void setCropX(int cropX) {
    this.cropX = cropX;
  }

  public int getCropY() {
    return this.cropY;
  }

  public void setCropY(int cropY) {
    this.cropY = cropY;
  }

  public int getCropWidth() {
    return this.cropWidth;
  }

  public void setCropWidth(int cropWidth) {
    this.cropWidth = cropWidth;
  }

  public int getCropHeight() {
    return this.cropHeight;
  }

  public void setCropHeight(int cropHeight) {
    this.cropHeight = cropHeight;
  }

  @Override
  protected boolean isTitleBarEnabled() {
    return true;
  }

  @Override
  protected void initHelpers(Bundle bundle) {
    super.initHelpers(bundle);
    Bundle bundleExtra = getIntent().getExtras();
    // getExtras() is used without a check, so the starting intent must carry extras; a missing
    // FromCharge key reads as false.
    this.fromCharge = bundleExtra.getBoolean("FromCharge");
  }

  @Override
  protected void initAll(Bundle bundle) {
    super.initAll(bundle);
    initScanner();
  }

  private void initScanner() {
    CameraManager.init(getApplication());
    this.hasSurface = false;
    this.inactivityTimer = new InactivityTimer(this);
    // Moves the scan line vertically from the top of its parent down to 90% of the parent's
    // height, with no horizontal movement.
    final TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, 0.0f,
                                                           TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                                                           TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
    anim.setDuration(1500);
    // Repeating forever in REVERSE mode makes the line sweep down and back up, 1.5 s per pass.
    anim.setRepeatCount(-1);
    anim.setRepeatMode(TranslateAnimation.REVERSE);
    anim.setInterpolator(new LinearInterpolator());
    mQrLineView.setAnimation(anim);
    // Manual code entry only leads anywhere in the charging flow, so it is hidden otherwise.
    if (!fromCharge) {
      mInputCodeLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    SurfaceHolder holder = surfaceView.getHolder();
    // If the surface survived from before, open the camera now; otherwise wait for surfaceCreated,
    // which opens it once the surface exists.
    if (this.hasSurface) {
      initCamera(holder);
    } else {
      holder.addCallback(this);
      holder.setType(3);
    }
    // Beeping depends on the ringer mode read at each resume: one mode value keeps it on and any
    // other turns it off, while vibration is always enabled.
    this.playBeep = true;
    if (((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != 2) {
      this.playBeep = false;
    }
    initBeepSound();
    this.vibrate = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    // The decode handler is stopped before the driver closes; nulling it lets initCamera build a
    // fresh one on the next resume.
    if (this.captureHandler != null) {
      this.captureHandler.quit();
      this.captureHandler = null;
    }
    // The camera is released on every pause, which is why onResume reopens it.
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onDestroy() {
    // The inactivity timer is created once in initScanner and shut down only here.
    this.inactivityTimer.shutdown();
    super.onDestroy();
  }

  @OnClick({R.id.write_image_layout, R.id.flash_image_layout})
  void onClick(View sender) {
    switch (sender.getId()) {
    case R.id.flash_image_layout:
      toggleFlash();
      break;
    case R.id.write_image_layout:
      // In the scan-only flow this tap does nothing, and the layout is also hidden there.
      if (fromCharge) {
        PageRouter.navigateTo(this, "/yidian/presenter/inputPileCode");
        finish();
      }
      break;
    default:
      break;
    }
  }

  /**
   * torchOff flips before the camera call, and the label and the icon's selected state follow it:
   * on the first tap it goes true to false, the light turns on, the label switches to its turn-off
   * text and the icon becomes selected.
   */
  protected void toggleFlash() {
    if (this.torchOff) {
      this.torchOff = false;
      CameraManager.get().openLight();
      flashImageText.setText("关灯");
    } else {
      this.torchOff = true;
      CameraManager.get().offLight();
      flashImageText.setText("开灯");
    }
    flash_image.setSelected(!this.torchOff);
  }

  /**
   * Called with the decoded text: it beeps and vibrates, then either opens charging with the code
   * or returns it under RESULT_QR_CODE, and finishes in both cases.
   */
  public void handleResult(String str) {
    playBeepAndVibrate();
    if (fromCharge) {
      ChargingActivity.start(this, str);
    } else {
      Intent intent = new Intent();
      intent.putExtra("result_qr", str);
      setResult(RESULT_QR_CODE, intent);
    }
    finish();
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    try {
      CameraManager.get().openDriver(surfaceHolder);
      // The preview is rotated, so the resolution's y is the width and x the height
      Point cameraResolution = CameraManager.get().getCameraResolution();
      int previewWidth = cameraResolution.y;
      int previewHeight = cameraResolution.x;
      // Map the crop frame from view coordinates to preview coordinates
      int left = (mCropLayout.getLeft() * previewWidth) / mContainer.getWidth();
      int top = (mCropLayout.getTop() * previewHeight) / mContainer.getHeight();
      // Example: in a 1080-wide container, a crop frame at left 180 that is 720 wide maps onto a
      // 720-wide preview as left 180*720/1080 = 120 and width 720*720/1080 = 480; integer division
      // truncates, and a container width of 0 throws an ArithmeticException that the catch below
      // absorbs.
      int width = (mCropLayout.getWidth() * previewWidth) / mContainer.getWidth();
      int height = (mCropLayout.getHeight() * previewHeight) / mContainer.getHeight();
      setCropX(left);
      setCropY(top);
      setCropWidth(width);
      setCropHeight(height);
      setNeedCapture(true);
    } catch (IOException | RuntimeException e) {
      return;
    }
    // An existing handler is reused; a new one is only built after onPause has cleared it.
    if (this.captureHandler == null) {
      this.captureHandler = new CaptureHandler(this);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    // The guard keeps surfaceCreated from opening the camera again while the surface is already
    // flagged as live.
    if (!this.hasSurface) {
      this.hasSurface = true;
      initCamera(surfaceHolder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    // Only the flag is cleared here; the camera itself is closed in onPause.
    this.hasSurface = false;
  }

  /**
   * Null before the camera opens, after onPause, or when opening failed.
   */
  public Handler getHandler() {
    return this.captureHandler;
  }

  private void initBeepSound() {
    // The player is prepared once and reused; it is built only when beeping is on and none exists
    // yet.
    if (this.playBeep && this.mediaPlayer == null) {
      setVolumeControlStream(3);
      this.mediaPlayer = new MediaPlayer();
      this.mediaPlayer.setAudioStreamType(3);
      this.mediaPlayer.setOnCompletionListener(this.beepListener);
      AssetFileDescriptor openRawResourceFd = getResources().openRawResourceFd(R.raw.beep);
      try {
        this.mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
        // The descriptor is closed once setDataSource has taken the data it points to.
        openRawResourceFd.close();
        this.mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        this.mediaPlayer.prepare();
      } catch (IOException e) {
        // On failure the player is dropped, so playBeepAndVibrate skips the sound but still
        // vibrates.
        this.mediaPlayer = null;
      }
    }
  }

  private void playBeepAndVibrate() {
    if (this.playBeep && this.mediaPlayer != null) {
      this.mediaPlayer.start();
    }
    if (this.vibrate) {
      ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }
  }

  /**
   * Rewinds after each beep so the single prepared player can play again on the next start.
   */
  private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
      mediaPlayer.seekTo(0);
    }
  };
}
