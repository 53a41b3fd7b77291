/*
 * Holds the optional animated parts of a 2D layer transform (anchor point, position, scale,
 * rotation, skew, skew axis) plus three opacity channels, and turns their current values into an
 * android Matrix. The constructor builds each part from a matching source on the binding.
 * addAnimations and addUpdateListener hand the parts to a layer binding and to a listener.
 * setValueCallback attaches a callback to one part by key, creating a constant part when none
 * exists. getMatrix and getMatrixForProgress both reset and return the same matrix field, so a
 * returned Matrix is overwritten by the next call to either.
 */
package app.animation2;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.media.session.j_2;

import java.util.Collections;

import layer.AnimatableBinding;
import animation.value.AnimatablePathBinding;
import property.AnimationStrings;
import value.KeyframeData;
import value.ScaleXY;

public final class AnimatableTransform {
    public Keyframe anchorPoint;
    public Keyframe opacity;
    public Keyframe position;
    public Keyframe rotation;
    public Keyframe scale;
    public ArrayKeyframe skew;
    public ArrayKeyframe skewAxis;
    public Keyframe startOpacity;
    public Keyframe endOpacity;
    /**
     * Shared result of getMatrix and getMatrixForProgress; a caller that keeps a result across
     * calls has to copy it first.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.setValues, refilled in turn for each of the three skew matrices in
     * getMatrix.
     */
    public final float[] matrixValues;
    /**
     * rotationMatrix, skewMatrix and skewAxisMatrix are fully rebuilt on every getMatrix call that
     * has a skew, so they carry no state from one call to the next.
     */
    public final Matrix rotationMatrix;
    public final Matrix skewMatrix;
    public final Matrix skewAxisMatrix;

    public AnimatableTransform(AnimatablePathBinding binding) {
        // Each part comes from one optional source on the binding, and a null source leaves the
        // part null; getMatrix, addUpdateListener and setValueCallback each treat a null part as
        // absent.
        this.anchorPoint = binding.context == null ? null : binding.context.createKeyframe();
        this.position = binding.valueCallback == null ? null : binding.valueCallback.getValue();
        this.scale = binding.startValue == null ? null : binding.startValue.createKeyframe();
        this.rotation = binding.startKeyframe == null ? null : binding.startKeyframe.createKeyframe();
        // skew and skewAxis are cast to ArrayKeyframe because getMatrix reads both through
        // getFloatValue.
        this.skew = binding.endKeyframe == null ? null : (ArrayKeyframe)binding.endKeyframe.createKeyframe();
        // The skew scratch matrices and the 9-value array are allocated even without a skew, since
        // a skew value callback can add one later. The skew branch of getMatrix and
        // clearMatrixValues rely on them.
        this.rotationMatrix = new Matrix();
        this.skewMatrix = new Matrix();
        this.skewAxisMatrix = new Matrix();
        this.matrixValues = new float[9];

        this.skewAxis = binding.interpolator == null ? null : (ArrayKeyframe)binding.interpolator.createKeyframe();
        // When the source is null, opacity is never assigned and keeps the field default of null,
        // the same result as the explicit null branches below.
        if (binding.endValue != null) {
            this.opacity = binding.endValue.createKeyframe();
        }

        if (binding.pathValue != null) {
            this.startOpacity = binding.pathValue.createKeyframe();
        } else {
            this.startOpacity = null;
        }

        if (binding.dimensionValue != null) {
            this.endOpacity = binding.dimensionValue.createKeyframe();
        } else {
            this.endOpacity = null;
        }

    }

    /**
     * Passes all nine parts to the layer binding in a fixed order, null ones included: the three
     * opacity channels first, then the geometry parts.
     */
    public final void addAnimations(AnimatableBinding animatableBinding) {
        animatableBinding.add(this.opacity);
        animatableBinding.add(this.startOpacity);
        animatableBinding.add(this.endOpacity);
        animatableBinding.add(this.anchorPoint);
        animatableBinding.add(this.position);
        animatableBinding.add(this.scale);
        animatableBinding.add(this.rotation);
        animatableBinding.add(this.skew);
        animatableBinding.add(this.skewAxis);
    }

    /**
     * Subscribes the listener only to parts that exist now; a part created later by
     * setValueCallback is not subscribed unless this is called again.
     */
    public final void addUpdateListener(AnimationUpdateListener animationUpdateListener) {
        if (this.opacity != null) {
            this.opacity.addUpdateListener(animationUpdateListener);
        }

        if (this.startOpacity != null) {
            this.startOpacity.addUpdateListener(animationUpdateListener);
        }

        if (this.endOpacity != null) {
            this.endOpacity.addUpdateListener(animationUpdateListener);
        }

        if (this.anchorPoint != null) {
            this.anchorPoint.addUpdateListener(animationUpdateListener);
        }

        if (this.position != null) {
            this.position.addUpdateListener(animationUpdateListener);
        }

        if (this.scale != null) {
            this.scale.addUpdateListener(animationUpdateListener);
        }

        if (this.rotation != null) {
            this.rotation.addUpdateListener(animationUpdateListener);
        }

        if (this.skew != null) {
            this.skew.addUpdateListener(animationUpdateListener);
        }

        if (this.skewAxis != null) {
            this.skewAxis.addUpdateListener(animationUpdateListener);
        }

    }

    /**
     * Keys are matched by reference with ==, so obj must be the very constant object from
     * AnimationStrings; an equal but distinct string matches nothing and the method returns false.
     * It returns true when the key names a part handled here.
     */
    public final boolean setValueCallback(j_2 valueCallback, Object obj) {
        if (obj == AnimationStrings.ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                // With no animated anchor, a ConstantKeyframe at the origin is created so the
                // callback still has a part to drive.
                this.anchorPoint = new ConstantKeyframe(valueCallback, new PointF());
            } else {
                this.anchorPoint.setValueCallback(valueCallback);
            }

            return true;
        } else if (obj != AnimationStrings.POSITION) {
            SplitPathValue splitPath;
            // POSITION_X and POSITION_Y apply only when position is a SplitPathValue; for any
            // other position these keys fall through every later check and the method returns
            // false.
            if (obj == AnimationStrings.POSITION_X && this.position instanceof SplitPathValue) {
                splitPath = (SplitPathValue)this.position;
                // The replaced callback's c link is cleared first so it no longer points at this
                // split path, then the new callback is linked to it; passing null just detaches
                // the old one.
                if (splitPath.xCallback != null) {
                    splitPath.xCallback.c = null;
                }

                splitPath.xCallback = valueCallback;
                if (valueCallback != null) {
                    valueCallback.c = splitPath;
                }

                return true;
            } else if (obj == AnimationStrings.POSITION_Y && this.position instanceof SplitPathValue) {
                splitPath = (SplitPathValue)this.position;
                if (splitPath.yCallback != null) {
                    splitPath.yCallback.c = null;
                }

                splitPath.yCallback = valueCallback;
                if (valueCallback != null) {
                    valueCallback.c = splitPath;
                }

                return true;
            } else {
                Keyframe keyframe;
                // Created constant parts start from these defaults: ScaleXY() for scale, 0 degrees
                // for rotation, integer 100 for opacity and float 100 for start and end opacity.
                if (obj == AnimationStrings.SCALE) {
                    if (this.scale == null) {
                        this.scale = new ConstantKeyframe(valueCallback, new ScaleXY());
                    } else {
                        this.scale.setValueCallback(valueCallback);
                    }

                    return true;
                } else if (obj == AnimationStrings.ROTATION) {
                    if (this.rotation == null) {
                        this.rotation = new ConstantKeyframe(valueCallback, 0.0F);
                    } else {
                        this.rotation.setValueCallback(valueCallback);
                    }

                    return true;
                } else if (obj == AnimationStrings.OPACITY) {
                    if (this.opacity == null) {
                        this.opacity = new ConstantKeyframe(valueCallback, 100);
                    } else {
                        this.opacity.setValueCallback(valueCallback);
                    }

                    return true;
                } else if (obj == AnimationStrings.START_OPACITY) {
                    if (this.startOpacity == null) {
                        this.startOpacity = new ConstantKeyframe(valueCallback, 100.0F);
                    } else {
                        this.startOpacity.setValueCallback(valueCallback);
                    }

                    return true;
                } else if (obj == AnimationStrings.END_OPACITY) {
                    if (this.endOpacity == null) {
                        this.endOpacity = new ConstantKeyframe(valueCallback, 100.0F);
                    } else {
                        this.endOpacity.setValueCallback(valueCallback);
                    }

                    return true;
                } else {
                    // Skew and skew axis fall back to a one-keyframe ArrayKeyframe at 0, so
                    // getMatrix can still read them through getFloatValue; the callback is set on
                    // the existing or new part by the shared call below.
                    if (obj == AnimationStrings.SKEW) {
                        keyframe = this.skew;
                        if (keyframe == null) {
                            keyframe = new ArrayKeyframe(Collections.singletonList(new KeyframeData(Float.valueOf(0.0F))));
                        }

                        this.skew = (ArrayKeyframe)keyframe;
                    } else {
                        // Any key other than those checked above is not a transform property here.
                        if (obj != AnimationStrings.SKEW_AXIS) {
                            return false;
                        }

                        keyframe = this.skewAxis;
                        if (keyframe == null) {
                            keyframe = new ArrayKeyframe(Collections.singletonList(new KeyframeData(Float.valueOf(0.0F))));
                        }

                        this.skewAxis = (ArrayKeyframe)keyframe;
                    }

                    keyframe.setValueCallback(valueCallback);
                    return true;
                }
            }
        } else {
            // Reached only for the POSITION key; as with the anchor point, a missing position
            // becomes a constant origin point.
            if (this.position == null) {
                this.position = new ConstantKeyframe(valueCallback, new PointF());
            } else {
                this.position.setValueCallback(valueCallback);
            }

            return true;
        }
    }

    /**
     * Zeroes matrixValues, which the constructor allocates.
     */
    public final void clearMatrixValues() {
        for(int index = 0; index < 9; ++index) {
            this.matrixValues[index] = 0.0F;
        }

    }

    /**
     * Builds the matrix by pre-concatenation, so the steps act on a point in reverse order of the
     * code: translate by minus the anchor, then scale, skew, rotate, and finally translate by
     * position. Each step is skipped when it would change nothing, such as a zero rotation or a
     * scale of exactly 1 on both axes.
     */
    public final Matrix getMatrix() {
        this.matrix.reset();
        PointF point;


        // A null position value or a zero offset adds no translation.
        if (this.position != null) {
            point = (PointF)this.position.getValue();
            if (point != null && (point.x != 0.0F || point.y != 0.0F)) {
                this.matrix.preTranslate(point.x, point.y);
            }
        }

        ScaleXY scaleXY;

        if (this.rotation != null) {
            // A constant rotation holds a boxed Float; any other rotation part is read as an
            // ArrayKeyframe float.
            float rotationValue = this.rotation instanceof ConstantKeyframe
                    ? ((Float)this.rotation.getValue())
                    : ((ArrayKeyframe)this.rotation).getFloatValue();
            if (rotationValue != 0.0F) {
                this.matrix.preRotate(rotationValue);
            }
        }

        if (this.skew != null) {
            // The axis angle is 90 minus skewAxis degrees. With no skewAxis, the defaults cos 0
            // and sin 1 equal that formula for an axis of 0, since cos 90° is 0 and sin 90° is 1.
            float cos = this.skewAxis == null ? 0.0F : (float)Math.cos(Math.toRadians(90.0F - this.skewAxis.getFloatValue()));
            float sin = this.skewAxis == null ? 1.0F : (float)Math.sin(Math.toRadians(90.0F - this.skewAxis.getFloatValue()));
            // Shear factor: a skew of 45 degrees gives tan of about 1, so in the shear matrix
            // below each unit of x moves y by about one unit.
            float tan = (float)Math.tan(Math.toRadians(this.skew.getFloatValue()));
            // The buffer is zeroed before each of the three matrices because each one fills
            // different cells; without the reset, the sin left in cell 1 by this rotation would
            // leak into the shear matrix.
            this.clearMatrixValues();
            float[] values = this.matrixValues;
            // In Matrix.setValues order, cells 0, 1, 3 and 4 form the 2x2 linear part and cell 8
            // is the homogeneous 1, so this is a rotation by the axis angle.
            values[0] = cos;
            values[1] = sin;
            values[3] = -sin;
            values[4] = cos;
            values[8] = 1.0F;
            this.rotationMatrix.setValues(values);
            this.clearMatrixValues();
            values = this.matrixValues;
            values[0] = 1.0F;
            // tan goes in cell 3, the x factor of the y row, so this matrix shears y by tan times
            // x.
            values[3] = tan;
            values[4] = 1.0F;
            values[8] = 1.0F;
            this.skewMatrix.setValues(values);
            this.clearMatrixValues();
            values = this.matrixValues;
            // Same angle with the sin signs swapped, which makes it the inverse of rotationMatrix.
            values[0] = cos;
            values[1] = -sin;
            values[3] = sin;
            values[4] = cos;
            values[8] = 1.0F;
            this.skewAxisMatrix.setValues(values);
            // After these two steps skewAxisMatrix holds inverse rotation times shear times
            // rotation. A point is rotated into the axis frame, sheared, then rotated back, and
            // that product is appended to matrix.
            this.skewMatrix.preConcat(this.rotationMatrix);
            this.skewAxisMatrix.preConcat(this.skewMatrix);
            this.matrix.preConcat(this.skewAxisMatrix);
        }

        if (this.scale != null) {
            scaleXY = (ScaleXY)this.scale.getValue();
            float scaleX = scaleXY.x;
            float scaleY = scaleXY.y;
            if (scaleX != 1.0F || scaleY != 1.0F) {
                this.matrix.preScale(scaleX, scaleY);
            }
        }

        // Translating by the negated anchor moves the anchor point to the origin before scale,
        // skew and rotation act, so those three act around the anchor.
        if (this.anchorPoint != null) {
            point = (PointF)this.anchorPoint.getValue();
            float anchorX = point.x;
            float anchorY = point.y;
            if (anchorX != 0.0F || anchorY != 0.0F) {
                this.matrix.preTranslate(-anchorX, -anchorY);
            }
        }

        return this.matrix;
    }

    /**
     * Builds the transform for a fraction amount of the full one. Position and rotation angle
     * scale linearly, while scale uses pow, so amount 0 gives a factor of 1 and amount 1 the full
     * factor; a scale of 4 at amount 0.5 gives 2. Skew and the anchor translation are not applied,
     * and the anchor only serves as the rotation pivot.
     */
    public final Matrix getMatrixForProgress(float amount) {
        PointF positionValue = this.position == null ? null : (PointF)this.position.getValue();
        ScaleXY scaleValue = this.scale == null ? null : (ScaleXY)this.scale.getValue();
        this.matrix.reset();
        // Unlike getMatrix, zero offsets and identity values are not skipped here; they just add a
        // step that changes nothing.
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }

        if (scaleValue != null) {
            this.matrix.preScale((float)Math.pow(scaleValue.x, amount), (float)Math.pow(scaleValue.y, amount));
        }

        if (this.rotation != null) {
            // Here rotation is read as a boxed Float whatever its keyframe type.
            float rotationValue = ((Float)this.rotation.getValue()).floatValue();
            PointF anchor = this.anchorPoint == null ? null : (PointF)this.anchorPoint.getValue();
            Matrix target = this.matrix;
            float degrees = rotationValue * amount;
            float pivotX;
            // Without an anchor the pivot is the origin, so the rotation turns about (0, 0).
            if (anchor == null) {
                pivotX = 0.0F;
            } else {
                pivotX = anchor.x;
            }

            float pivotY;
            if (anchor == null) {
                pivotY = 0.0F;
            } else {
                pivotY = anchor.y;
            }

            target.preRotate(degrees, pivotX, pivotY);
        }

        return this.matrix;
    }
}
