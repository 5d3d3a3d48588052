// Stand-in for the Sensey gesture library (com.github.nisrulz:sensey, not on Maven Central):
// shake and proximity detection on the device's sensors, written from the calls in
// BaseSoundsFragment.
package com.github.nisrulz.sensey;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

public final class Sensey {
  private static final Sensey INSTANCE = new Sensey();

  private final Map<Object, SensorEventListener> detectors = new HashMap<>();

  private SensorManager sensorManager;

  private Sensey() {
  }

  public static Sensey getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    sensorManager = (SensorManager) context.getApplicationContext()
        .getSystemService(Context.SENSOR_SERVICE);
  }

  /**
   * Calls onShakeDetected for each accelerometer reading whose magnitude exceeds gravity by more
   * than {@code threshold} (m/s²), and onShakeStopped once {@code timeBeforeStop} ms pass without
   * one.
   */
  public void startShakeDetection(float threshold, long timeBeforeStop,
      ShakeDetector.ShakeListener listener) {
    start(listener, new ShakeDetector(threshold, timeBeforeStop, listener),
        Sensor.TYPE_ACCELEROMETER);
  }

  public void stopShakeDetection(ShakeDetector.ShakeListener listener) {
    stop(listener);
  }

  public void startProximityDetection(ProximityDetector.ProximityListener listener) {
    start(listener, new ProximityDetector(listener), Sensor.TYPE_PROXIMITY);
  }

  public void stopProximityDetection(ProximityDetector.ProximityListener listener) {
    stop(listener);
  }

  private void start(Object listener, SensorEventListener detector, int sensorType) {
    stop(listener);
    detectors.put(listener, detector);
    sensorManager.registerListener(detector, sensorManager.getDefaultSensor(sensorType),
        SensorManager.SENSOR_DELAY_NORMAL);
  }

  private void stop(Object listener) {
    SensorEventListener detector = detectors.remove(listener);
    if (detector != null) {
      sensorManager.unregisterListener(detector);
    }
  }
}
