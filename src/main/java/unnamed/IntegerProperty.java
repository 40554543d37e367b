/*
 * Property for Integer values that unboxes each value and passes it to setIntValue, so subclasses
 * only handle a primitive int; set routes through the final setValue.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class IntegerProperty<T> extends Property<T, Integer> {
  public IntegerProperty(String name) {
    super(Integer.class, name);
  }

  public abstract void setIntValue(T object, int value);

  @SuppressLint("NewApi")
  public final void setValue(T object, Integer value) {
    // A null value throws NullPointerException during unboxing.
    setIntValue(object, value.intValue());
  }

  @SuppressLint("NewApi")
  @Override
  public void set(T x, Integer y) {
    setValue(x, y);
  }
}
