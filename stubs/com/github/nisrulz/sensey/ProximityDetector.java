// Stand-in for the Sensey gesture library (com.github.nisrulz:sensey, not on Maven Central):
// turns proximity sensor readings into near / far events.
package com.github.nisrulz.sensey;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ProximityDetector implements SensorEventListener {

  public interface ProximityListener {
    void onNear();

    void onFar();
  }

  private final ProximityListener listener;

  ProximityDetector(ProximityListener listener) {
    this.listener = listener;
  }

  /** A distance below the sensor's maximum range means something is near. */
  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.values[0] < event.sensor.getMaximumRange()) {
      listener.onNear();
    } else {
      listener.onFar();
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
