/*
 * Bundles a drawing host, a value callback, two AnimatableFloat values and six ShapeKeyframeValue
 * tracks into one AnimatableBinding. Every field is public and final and set once by the
 * constructor, so the binding is fixed after creation and readers use the fields directly.
 * createContent takes a render target and layer but reads none of the fields.
 */
package animation.value;

import model.AnimatableBinding;

import host.DrawableHost;

import values.AnimatableFloat;

import render.RenderTarget;

import layer.RenderLayer;

import content.RenderContent;

public final class AnimatablePathBinding
    implements AnimatableBinding
{

    public final DrawableHost context;
    public final AnimatableValue valueCallback;
    public final AnimatableFloat startValue;
    public final ShapeKeyframeValue startKeyframe;
    public final AnimatableFloat endValue;
    public final ShapeKeyframeValue pathValue;
    public final ShapeKeyframeValue dimensionValue;
    public final ShapeKeyframeValue endKeyframe;
    public final ShapeKeyframeValue interpolator;

    /**
     * Parameters map by position, not by type group: the first ShapeKeyframeValue goes to
     * startKeyframe, the next three go to pathValue, dimensionValue and endKeyframe, and the last
     * goes to interpolator.
     */
    public AnimatablePathBinding(DrawableHost drawablehost, AnimatableValue animatablevalue, AnimatableFloat animatablefloat, ShapeKeyframeValue shapekeyframevalue,
            AnimatableFloat animatablefloat1, ShapeKeyframeValue shapekeyframevalue1, ShapeKeyframeValue shapekeyframevalue2,
            ShapeKeyframeValue shapekeyframevalue3, ShapeKeyframeValue shapekeyframevalue4)
    {
        context = drawablehost;
        valueCallback = animatablevalue;
        startValue = animatablefloat;
        startKeyframe = shapekeyframevalue;
        endValue = animatablefloat1;
        pathValue = shapekeyframevalue1;
        dimensionValue = shapekeyframevalue2;
        endKeyframe = shapekeyframevalue3;
        interpolator = shapekeyframevalue4;
    }

    @Override
    public final RenderContent createContent(RenderTarget target, RenderLayer layer)
    {
        return null;
    }
}
