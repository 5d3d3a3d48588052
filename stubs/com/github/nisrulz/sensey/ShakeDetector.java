// Stand-in for the Sensey gesture library (com.github.nisrulz:sensey, not on Maven Central):
// turns accelerometer readings into shake events.
package com.github.nisrulz.sensey;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

public final class ShakeDetector implements SensorEventListener {

  public interface ShakeListener {
    void onShakeDetected();

    void onShakeStopped();
  }

  private final float threshold;

  private final long timeBeforeStop;

  private final ShakeListener listener;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private final Runnable stopped;

  ShakeDetector(float threshold, long timeBeforeStop, ShakeListener listener) {
    this.threshold = threshold;
    this.timeBeforeStop = timeBeforeStop;
    this.listener = listener;
    this.stopped = listener::onShakeStopped;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
    if (acceleration > threshold) {
      listener.onShakeDetected();
      handler.removeCallbacks(stopped);
      handler.postDelayed(stopped, timeBeforeStop);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
