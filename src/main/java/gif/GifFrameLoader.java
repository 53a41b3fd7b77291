/*
 * Advances an animated GIF one frame at a time. loadNextFrame moves the decoder's frame pointer,
 * computes the due time from the current frame's delay and starts a request from requestBuilder
 * with a new e_2 built on handler; onFrameReady takes the finished e_2, makes it current,
 * invalidates every drawable in callbacks and chains the next load. isRunning, isLoadPending,
 * isCleared and nextPendingTarget decide whether a finished e_2 is shown, parked for later or sent
 * back to the handler as message 2.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.o_2;
import com.bumptech.glide.q_2;

import java.util.ArrayList;

public final class GifFrameLoader {
  public final ArrayList callbacks;
  public final q_2 requestManager;
  public final Handler handler;
  public final m2.d_2 bitmapPool;
  public boolean isRunning;
  public boolean isLoadPending;
  public o_2 requestBuilder;
  public final i2.a_2 gifDecoder;
  public e_2 current;
  public boolean isCleared;
  public e_2 loadingTarget;
  public Bitmap firstFrame;
  public e_2 nextPendingTarget;
  public int firstFrameSize;
  public int width;
  public int height;

  public GifFrameLoader(com.bumptech.glide.b_2 glide, i2.e_2 gifDecoder, int width, int height,
             r2.d_2 frameTransformation, Bitmap firstFrame) {
    m2.d_2 bitmapPool = glide.a;
    q_2 requestManager = com.bumptech.glide.b_2.d(glide.c.getBaseContext());
    q_2 bitmapRequests = com.bumptech.glide.b_2.d(glide.c.getBaseContext());
    o_2 requestBuilder = new o_2(bitmapRequests.a, bitmapRequests, Bitmap.class, bitmapRequests.b).t(q_2.k)
     .t(
            ((x2.e_2) ((x2.e_2) ((x2.e_2) new x2.e_2().d(l2.q_2.a))
                    .r()).n())
                    .g(width, height));
    this.callbacks = new ArrayList<>();
    this.requestManager = requestManager;
    // The handler runs on the main looper, so messages sent to it are handled on the main thread.
    handler = new Handler(Looper.getMainLooper(), new g_2(0, this));
    this.bitmapPool = bitmapPool;
    this.requestBuilder = requestBuilder;
    this.gifDecoder = gifDecoder;
    // Runs after requestBuilder is assigned, because setFrameTransformation extends requestBuilder
    // and also sets firstFrame, width and height.
    setFrameTransformation(frameTransformation, firstFrame);
  }

  public final void loadNextFrame() {
    // At most one load is in flight: isLoadPending is set here and cleared only in onFrameReady.
    if (isRunning && !isLoadPending) {
      e_2 next = nextPendingTarget;
      // A target parked while stopped is shown first instead of loading a new frame.
      if (next != null) {
        this.nextPendingTarget = null;
        onFrameReady(next);
        return;
      }

      isLoadPending = true;

      i2.e_2 decoder = (i2.e_2) gifDecoder;
      i2.c_2 header = decoder.l;
      int delay;
      int framePointer;
      // delay of the current frame, -1 for an invalid pointer, 0 without frames
      if (header.c > 0 && (framePointer = decoder.k) >= 0) {
        delay = framePointer >= 0 && framePointer < header.c ? ((i2.b_2) header.e.get(framePointer)).i : -1;
      } else {
        delay = 0;
      }

      // The due time uses the delay of the frame shown now, read before the pointer moves.
      long targetTime = SystemClock.uptimeMillis() + delay;
      // The pointer wraps with the frame count: in a 3-frame GIF, pointer 2 becomes (2 + 1) % 3 =
      // 0.
      int frameIndex = decoder.k = (decoder.k + 1) % decoder.l.c;
      this.loadingTarget = new e_2(handler, frameIndex, targetTime);

      // a random signature keeps every frame request apart from the others
      a3.b_2 signature = new a3.b_2(Math.random());

      o_2 request = requestBuilder.t((x2.e_2) new x2.e_2().l(signature)).y(gifDecoder);
      request.x(this.loadingTarget, request);
    }
  }

  public final void onFrameReady(e_2 delayTarget) {
    this.isLoadPending = false;
    // After clearing, the finished e_2 is only sent to the handler as message 2 and nothing is
    // shown.
    if (this.isCleared) {
      handler.obtainMessage(2, delayTarget).sendToTarget();
    } else if (isRunning) {
      // Only an e_2 with g set replaces current; firstFrame goes to bitmapPool.b and is dropped
      // once such a frame arrives.
      if (delayTarget.g != null) {
        Bitmap frame = firstFrame;
        if (frame != null) {
          bitmapPool.b(frame);
          this.firstFrame = null;
        }

        e_2 previous = current;
        this.current = delayTarget;

        for(int index = callbacks.size() - 1; index >= 0; --index) {
          c_2 drawable = (c_2) (f_2) callbacks.get(index);
          Drawable.Callback callback = drawable.getCallback();

          // Climbs through Drawable callbacks to the outermost one; if the chain ends in null the
          // drawable is stopped.
          while(callback instanceof Drawable) {
            callback = ((Drawable) callback).getCallback();
          }

          if (callback == null) {
            drawable.stop();
            drawable.invalidateSelf();
          } else {
            drawable.invalidateSelf();
            GifFrameLoader loader = drawable.a.a;
            e_2 dt = loader.current;
            int frameIndex = dt != null ? dt.e : -1;
            // drawable.f rises when the current frame is the last, index c - 1; with g not -1 the
            // drawable stops once f reaches g, so g = 2 stops at the second pass through the last
            // frame.
            if (frameIndex == ((i2.e_2) loader.gifDecoder).l.c - 1) {
              drawable.f++;
            }
            int repeatCount = drawable.g;
            if (repeatCount != -1 && drawable.f >= repeatCount) {
              drawable.stop();
            }
          }
        }

        // The previous e_2 is sent as message 2 only after all callbacks have seen the new one.
        if (previous != null) {
          handler.obtainMessage(2, previous).sendToTarget();
        }
      }

      loadNextFrame();
    } else {
      // While stopped the finished e_2 is parked; loadNextFrame shows it first once running again.
      this.nextPendingTarget = delayTarget;
    }
  }

  public final void setFrameTransformation(j2.q_2 transformation, Bitmap firstFrame) {
    if (transformation == null) {
      throw new NullPointerException("Argument must not be null");
    } else if (firstFrame == null) {
      throw new NullPointerException("Argument must not be null");
    } else {
      this.firstFrame = firstFrame;
      this.requestBuilder = requestBuilder.t((new x2.e_2()).o(transformation, true));
      firstFrameSize = b3.o_2.c(firstFrame);
      width = firstFrame.getWidth();
      height = firstFrame.getHeight();
    }
  }
}
