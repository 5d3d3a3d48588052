// Stand-in for the ParallaxLayerLayout library (com.schibsted.spain, not on Maven Central): while
// registered, reads the device's rotation and moves the layout's layers by its tilt from the
// position it had when registered.
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorTranslationUpdater implements SensorEventListener {

  /** A tilt of this many radians or more moves the layers by their whole offset. */
  private static final float MAX_TILT = (float) (Math.PI / 6);

  private final SensorManager sensorManager;

  private final float[] rotation = new float[9];

  private final float[] orientation = new float[3];

  private float[] start;

  ParallaxLayerLayout layout;

  public SensorTranslationUpdater(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public void registerSensorManager() {
    start = null;
    sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_GAME);
  }

  public void unregisterSensorManager() {
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    SensorManager.getRotationMatrixFromVector(rotation, event.values);
    SensorManager.getOrientation(rotation, orientation);
    if (start == null) {
      start = orientation.clone();
    }
    if (layout != null) {
      // orientation holds azimuth, pitch and roll: roll tilts sideways, pitch forwards.
      layout.translate(tilt(orientation[2] - start[2]), tilt(orientation[1] - start[1]));
    }
  }

  private static float tilt(float radians) {
    // A turn across ±π (the roll's ends) is the short way round.
    radians = (float) Math.IEEEremainder(radians, 2 * Math.PI);
    return Math.max(-1f, Math.min(1f, radians / MAX_TILT));
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
