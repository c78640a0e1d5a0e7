package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.InclinationView;

/**
 * Views of the motion angles page. Acceleration columns are the axes X, Y, Z; angle columns and
 * gauges pair X, Y, Z with the planes XY, ZY, XZ, the order TiltEstimator lists its angles in.
 */
public final class MotionAnglesBinding {
  public final ScrollView rootView;

  // current acceleration (acc_cur_*)
  public final TextView frequencyX;

  public final TextView frequencyY;

  public final TextView frequencyZ;

  // current angle (ang_cur_xy / zy / xz)
  public final TextView angleX;

  public final TextView angleY;

  public final TextView angleZ;

  // gauges (incXY / incZY / incXZ)
  public final InclinationView angleGaugeX;

  public final InclinationView angleGaugeY;

  public final InclinationView angleGaugeZ;

  public final TextView accelAverageX;

  public final TextView accelAverageY;

  public final TextView accelAverageZ;

  public final TextView angleAverageX;

  public final TextView angleAverageY;

  public final TextView angleAverageZ;

  public final TextView accelMaxX;

  public final TextView accelMaxY;

  public final TextView accelMaxZ;

  public final TextView angleMaxX;

  public final TextView angleMaxY;

  public final TextView angleMaxZ;

  public final TextView accelMinX;

  public final TextView accelMinY;

  public final TextView accelMinZ;

  public final TextView angleMinX;

  public final TextView angleMinY;

  public final TextView angleMinZ;

  public final CheckBox offset;

  public final ImageView resetButton;

  /**
   * Arguments follow the ids in alphabetical order (acc_avg_x ... textView2), so the angle views
   * come as xy, xz, zy and are stored as X, Z, Y.
   */
  public MotionAnglesBinding(@NonNull ScrollView rootView, @NonNull TextView accAvgX,
      @NonNull TextView accAvgY, @NonNull TextView accAvgZ, @NonNull TextView accCurX,
      @NonNull TextView accCurY, @NonNull TextView accCurZ, @NonNull TextView accMaxX,
      @NonNull TextView accMaxY, @NonNull TextView accMaxZ, @NonNull TextView accMinX,
      @NonNull TextView accMinY, @NonNull TextView accMinZ, @NonNull TextView angAvgXy,
      @NonNull TextView angAvgXz, @NonNull TextView angAvgZy, @NonNull TextView angCurXy,
      @NonNull TextView angCurXz, @NonNull TextView angCurZy, @NonNull TextView angMaxXy,
      @NonNull TextView angMaxXz, @NonNull TextView angMaxZy, @NonNull TextView angMinXy,
      @NonNull TextView angMinXz, @NonNull TextView angMinZy, @NonNull InclinationView incXY,
      @NonNull InclinationView incXZ, @NonNull InclinationView incZY,
      @NonNull LinearLayout labelContainer, @NonNull LinearLayout linearLayout4,
      @NonNull CheckBox offsetButton, @NonNull ImageView resetButton,
      @NonNull TableLayout tableLayout, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.frequencyX = accCurX;
    this.frequencyY = accCurY;
    this.frequencyZ = accCurZ;
    this.angleX = angCurXy;
    this.angleY = angCurZy;
    this.angleZ = angCurXz;
    this.angleGaugeX = incXY;
    this.angleGaugeY = incZY;
    this.angleGaugeZ = incXZ;
    this.accelAverageX = accAvgX;
    this.accelAverageY = accAvgY;
    this.accelAverageZ = accAvgZ;
    this.angleAverageX = angAvgXy;
    this.angleAverageY = angAvgZy;
    this.angleAverageZ = angAvgXz;
    this.accelMaxX = accMaxX;
    this.accelMaxY = accMaxY;
    this.accelMaxZ = accMaxZ;
    this.angleMaxX = angMaxXy;
    this.angleMaxY = angMaxZy;
    this.angleMaxZ = angMaxXz;
    this.accelMinX = accMinX;
    this.accelMinY = accMinY;
    this.accelMinZ = accMinZ;
    this.angleMinX = angMinXy;
    this.angleMinY = angMinZy;
    this.angleMinZ = angMinXz;
    this.offset = offsetButton;
    this.resetButton = resetButton;
  }
}
