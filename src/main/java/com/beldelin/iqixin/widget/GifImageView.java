/*
 * Plays an animated GIF. setBytes decodes the bytes with a GifDecoder and starts one background
 * thread running run(). That thread loops over the frames, storing each in frame and posting
 * updateFrameTask to the main looper, then sleeping for the frame's delay. The running flag keeps
 * the loop going, and when recycled is set, run posts clearFrameTask instead of animating.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beldelin.iqixin.utils.Logger;

/**
 * Place in layout. Set source with setBytes.
 */
public class GifImageView extends ImageView implements Runnable {
	GifDecoder decoder;
	Bitmap frame; // bitmap to draw
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable updateFrameTask = new FrameUpdater(this);
	private final Runnable clearFrameTask = new FrameClearer(this);
	boolean recycled; // true if recycled
	Thread animThread; // animation thread
	private boolean running; // keeps the animation thread looping

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * True only while no animation thread exists, so a later setBytes call replaces the decoder
	 * but starts no second thread.
	 */
	private boolean canAnimate() {
		return running && decoder != null && animThread == null;
	}

	@Override
	public void run() {
		if (!recycled) {
			int n = decoder.getFrameCount();
			do {
				// n is read once; the inner loop makes one pass over the frames and the outer
				// do-while repeats passes while running stays true.
				for (int i = 0; i < n && running; i++) {
					try {
						frame = decoder.getNextFrame();
						// Checked again after decoding so a stop that happens during getNextFrame
						// posts no frame.
						if (!running) {
							break;
						}
						mainHandler.post(updateFrameTask);
					} catch (Exception e) {
						Logger.error("GifDecoderView", e.toString());
					}
					// Don't try to read next frame if we shouldn't be running:
					if (!running) {
						break;
					}
					decoder.advance(); // Advance to the next frame
					try {
						// An interrupt during the sleep is swallowed and the loop continues.
						Thread.sleep(decoder.getNextDelay());
					} catch (Exception e) {
					}
				}
			} while (running);
		} else {
			mainHandler.post(clearFrameTask);
		}
	}

	public void setBytes(byte[] bytes) {
		decoder = new GifDecoder();
		try {
			decoder.read(bytes);
		} catch (OutOfMemoryError e) {
			decoder = null;
			Logger.debug("GifDecoderView", e.getMessage() + e);
			return;
		}
		running = true;
		if (canAnimate()) {
			animThread = new Thread(this);
			animThread.start();
		}
	}
}
