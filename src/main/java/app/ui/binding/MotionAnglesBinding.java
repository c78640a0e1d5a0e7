package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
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

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionAnglesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionAnglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_motion_angles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static MotionAnglesBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.acc_avg_x;
      TextView accAvgX = (TextView) rootView.findViewById(id);
      if (accAvgX == null) {
        break missingId;
      }
      id = R.id.acc_avg_y;
      TextView accAvgY = (TextView) rootView.findViewById(id);
      if (accAvgY == null) {
        break missingId;
      }
      id = R.id.acc_avg_z;
      TextView accAvgZ = (TextView) rootView.findViewById(id);
      if (accAvgZ == null) {
        break missingId;
      }
      id = R.id.acc_cur_x;
      TextView accCurX = (TextView) rootView.findViewById(id);
      if (accCurX == null) {
        break missingId;
      }
      id = R.id.acc_cur_y;
      TextView accCurY = (TextView) rootView.findViewById(id);
      if (accCurY == null) {
        break missingId;
      }
      id = R.id.acc_cur_z;
      TextView accCurZ = (TextView) rootView.findViewById(id);
      if (accCurZ == null) {
        break missingId;
      }
      id = R.id.acc_max_x;
      TextView accMaxX = (TextView) rootView.findViewById(id);
      if (accMaxX == null) {
        break missingId;
      }
      id = R.id.acc_max_y;
      TextView accMaxY = (TextView) rootView.findViewById(id);
      if (accMaxY == null) {
        break missingId;
      }
      id = R.id.acc_max_z;
      TextView accMaxZ = (TextView) rootView.findViewById(id);
      if (accMaxZ == null) {
        break missingId;
      }
      id = R.id.acc_min_x;
      TextView accMinX = (TextView) rootView.findViewById(id);
      if (accMinX == null) {
        break missingId;
      }
      id = R.id.acc_min_y;
      TextView accMinY = (TextView) rootView.findViewById(id);
      if (accMinY == null) {
        break missingId;
      }
      id = R.id.acc_min_z;
      TextView accMinZ = (TextView) rootView.findViewById(id);
      if (accMinZ == null) {
        break missingId;
      }
      id = R.id.ang_avg_xy;
      TextView angAvgXy = (TextView) rootView.findViewById(id);
      if (angAvgXy == null) {
        break missingId;
      }
      id = R.id.ang_avg_xz;
      TextView angAvgXz = (TextView) rootView.findViewById(id);
      if (angAvgXz == null) {
        break missingId;
      }
      id = R.id.ang_avg_zy;
      TextView angAvgZy = (TextView) rootView.findViewById(id);
      if (angAvgZy == null) {
        break missingId;
      }
      id = R.id.ang_cur_xy;
      TextView angCurXy = (TextView) rootView.findViewById(id);
      if (angCurXy == null) {
        break missingId;
      }
      id = R.id.ang_cur_xz;
      TextView angCurXz = (TextView) rootView.findViewById(id);
      if (angCurXz == null) {
        break missingId;
      }
      id = R.id.ang_cur_zy;
      TextView angCurZy = (TextView) rootView.findViewById(id);
      if (angCurZy == null) {
        break missingId;
      }
      id = R.id.ang_max_xy;
      TextView angMaxXy = (TextView) rootView.findViewById(id);
      if (angMaxXy == null) {
        break missingId;
      }
      id = R.id.ang_max_xz;
      TextView angMaxXz = (TextView) rootView.findViewById(id);
      if (angMaxXz == null) {
        break missingId;
      }
      id = R.id.ang_max_zy;
      TextView angMaxZy = (TextView) rootView.findViewById(id);
      if (angMaxZy == null) {
        break missingId;
      }
      id = R.id.ang_min_xy;
      TextView angMinXy = (TextView) rootView.findViewById(id);
      if (angMinXy == null) {
        break missingId;
      }
      id = R.id.ang_min_xz;
      TextView angMinXz = (TextView) rootView.findViewById(id);
      if (angMinXz == null) {
        break missingId;
      }
      id = R.id.ang_min_zy;
      TextView angMinZy = (TextView) rootView.findViewById(id);
      if (angMinZy == null) {
        break missingId;
      }
      id = R.id.incXY;
      InclinationView incXY = (InclinationView) rootView.findViewById(id);
      if (incXY == null) {
        break missingId;
      }
      id = R.id.incXZ;
      InclinationView incXZ = (InclinationView) rootView.findViewById(id);
      if (incXZ == null) {
        break missingId;
      }
      id = R.id.incZY;
      InclinationView incZY = (InclinationView) rootView.findViewById(id);
      if (incZY == null) {
        break missingId;
      }
      id = R.id.label_container;
      LinearLayout labelContainer = (LinearLayout) rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }
      id = R.id.offset_button;
      CheckBox offsetButton = (CheckBox) rootView.findViewById(id);
      if (offsetButton == null) {
        break missingId;
      }
      id = R.id.reset_button;
      ImageView resetButton = (ImageView) rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      return new MotionAnglesBinding((ScrollView) rootView, accAvgX, accAvgY, accAvgZ, accCurX,
          accCurY, accCurZ, accMaxX, accMaxY, accMaxZ, accMinX, accMinY, accMinZ, angAvgXy,
          angAvgXz, angAvgZy, angCurXy, angCurXz, angCurZy, angMaxXy, angMaxXz, angMaxZy, angMinXy,
          angMinXz, angMinZy, incXY, incXZ, incZY, labelContainer, linearLayout4, offsetButton,
          resetButton, tableLayout, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
