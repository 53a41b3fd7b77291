/*
 * Binds observed device status values to views on the home screen, with kind choosing the value
 * and the view. invoke sends kinds 0, 1, 4 and any kind above 4 to onIntegerChanged (signal,
 * battery, volume, loop mode). It sends kinds 2 and 3 to onBooleanChanged (the light-on flag and
 * touch interception on the pager).
 */
package app.localmusic.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import java.util.Arrays;
import java.util.Locale;

import app.databinding.DevHomeBinding;

public final class StatusBinder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final DevHomeBinding binding;

    public StatusBinder(DevHomeBinding devHomeBinding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = devHomeBinding;
    }

    public final void onBooleanChanged(Boolean bool) {
        switch (this.kind) {
            case 2:
                // A null value throws on unboxing. Only false changes views: the lamp shows closed
                // and the effect view is hidden.
                if (!bool) {
                    this.binding.v2DevWarn.setImageResource(R.mipmap.lk_close);
                    this.binding.warnLightContainer.setVisibility(View.GONE);
                }
                return;
            default:
                // Passes the flag up, so that ViewGroups above the pager stop (true) or resume
                // (false) intercepting touch events. A null value throws on unboxing.
                this.binding.v2Container.requestDisallowInterceptTouchEvent(bool);
                return;
        }
    }

    public final void onIntegerChanged(Integer num) {
        switch (this.kind) {
            case 0: {
                // Signal buckets, with the upper bound excluded: 1-17 shows 25, 18-21 shows 50,
                // 22-27 shows 75 and 28-31 shows 100. 0, negative values and 32 or more show the
                // empty icon. For example, 20 gives the 50 icon.
                int intValue = num;
                if (1 <= intValue && intValue < 18) {
                    this.binding.v2Signal.setImageResource(R.drawable.ic_signal_strength_25);
                } else {
                    int intValue2 = num;
                    if (18 <= intValue2 && intValue2 < 22) {
                        this.binding.v2Signal.setImageResource(R.drawable.ic_signal_strength_50);
                    } else {
                        int intValue3 = num;
                        if (22 <= intValue3 && intValue3 < 28) {
                            this.binding.v2Signal.setImageResource(R.drawable.ic_signal_strength_75);
                        } else {
                            int intValue4 = num;
                            if (28 <= intValue4 && intValue4 < 32) {
                                this.binding.v2Signal.setImageResource(R.drawable.ic_signal_strength_100);
                            } else {
                                this.binding.v2Signal.setImageResource(R.drawable.ic_signal_strength_0);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                TextView textView = this.binding.batteryText;
                // Formats with the default locale's digits, so 57 becomes the text 57%; the
                // literal percent sign is written as %%.
                String format = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{num}, 1));
                textView.setText(format);
                int intValue5 = num;
                ImageView batteryImage = this.binding.batteryIcon;
                // Battery buckets work in quarters: 1-25, 26-50, 51-75 and 76-100. 0 or anything
                // outside 1 to 100 shows the empty icon, while the text still shows the raw
                // number, for example 120%.
                if (1 <= intValue5 && intValue5 < 26) {
                    batteryImage.setImageResource(R.drawable.ic_battery_25);
                } else {
                    int intValue6 = num;
                    if (26 <= intValue6 && intValue6 < 51) {
                        batteryImage.setImageResource(R.drawable.ic_battery_50);
                    } else {
                        int intValue7 = num;
                        if (51 <= intValue7 && intValue7 < 76) {
                            batteryImage.setImageResource(R.drawable.ic_battery_75);
                        } else {
                            int intValue8 = num;
                            if (76 <= intValue8 && intValue8 < 101) {
                                batteryImage.setImageResource(R.drawable.ic_battery_100);
                            } else {
                                batteryImage.setImageResource(R.drawable.ic_battery_0);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                // The observed volume is passed to the seek bar unchanged.
                this.binding.volumeSeekbar.setProcess(num);
                return;
            }
            default:
                // The condition reduces to num equal to 1. Only 1 shows the single-loop icon; 0,
                // null or any other value shows the single-play icon.
                if ((num == null || num.intValue() != 0) && num != null && num.intValue() == 1) {
                    this.binding.loopMode.setImageResource(R.drawable.icon_single_loop_2);
                } else {
                    this.binding.loopMode.setImageResource(R.drawable.icon_single);
                }
                return;
        }
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Each kind casts to the type it expects, so a value of the wrong type fails with
        // ClassCastException before any view changes.
        switch (this.kind) {
            case 0:
                onIntegerChanged((Integer) obj);
                return unit;
            case 1:
                onIntegerChanged((Integer) obj);
                return unit;
            case 2:
                onBooleanChanged((Boolean) obj);
                return unit;
            case 3:
                onBooleanChanged((Boolean) obj);
                return unit;
            case 4:
                onIntegerChanged((Integer) obj);
                return unit;
            default:
                onIntegerChanged((Integer) obj);
                return unit;
        }
    }
}
