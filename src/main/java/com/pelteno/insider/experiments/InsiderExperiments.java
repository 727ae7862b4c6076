/*
 * Mirrors the current activity to a remote panel over a WebSocket and applies the view changes the
 * panel sends back. The constructor connects in the background and, once connected, sends the
 * app's sorted drawable names followed by a first screenshot payload. sendActivityScreenshot
 * supplies the decor view; until it is called, each screenshot send returns early. Each payload is
 * built by capturing a scaled JPEG of the decor on the UI thread, walking its leaf views into the
 * shared views list, serializing uiPayload and then clearing it. Incoming messages are turned into
 * models and applied on the main thread, after which a fresh screenshot records the changed view.
 */
package com.pelteno.insider.experiments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class InsiderExperiments
{
	/**
	 * Set on the connecting background thread; sendScreenshot skips sending while it is null or
	 * not open.
	 */
	private WebSocket socketConnection;
	private ViewGroup decorView;
	/**
	 * Replaced on each capture with the decor's leaf views, which populatePayload then describes.
	 */
	private List<View> leafViews = new ArrayList<>();
	/**
	 * Sent on every screenshot. It holds a reference to views, so entries added there appear under
	 * "views" without the key being put again.
	 */
	private Map<String, Object> uiPayload = new HashMap<>();
	private List<Map<String, Object>> views = new ArrayList<>();
	private Handler handler = new Handler();
	/**
	 * True when no delayed scroll send is pending.
	 */
	private boolean sendWithHandler = true;
	/**
	 * Scale factors from screen pixels to screenshot pixels, recomputed on each capture and reused
	 * for the view geometry in the payload.
	 */
	private float widthRatio;
	private float heightRatio;
	private Activity mActivity;
	/**
	 * Visible window frame of the decor. Its top offset is cropped from the screenshot and
	 * subtracted from each view's y position.
	 */
	private Rect rect = new Rect();
	/**
	 * Keyed by activity simple name, view class name and view id, it holds the first drawable seen
	 * for each view and is handed to the ExperimentUtils setters.
	 */
	private Map<String, Drawable> initialDrawables = new HashMap<>();
	/**
	 * Uses the same keys as initialDrawables and holds the image source name last reported for
	 * each view, starting as "Initial".
	 */
	private Map<String, String> drawableNames = new HashMap<>();
	/**
	 * Result of StaticUtils.getDrawablesList, filled on the first connection and kept for later
	 * ones.
	 */
	private Map<Drawable.ConstantState, Integer> drawablesMap;
	
	public InsiderExperiments(String socketAddress, Activity activity)
	{
		mActivity = activity;
		uiPayload.put("views", views);
		// connect() blocks until the handshake completes, so it runs inside an AsyncTask; the
		// connection timeout is 5000 milliseconds.
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected Void doInBackground(Void... params)
			{
				try
				{
					socketConnection = new WebSocketFactory().setConnectionTimeout(5000)
							.createSocket(socketAddress)
							.addListener(new WebSocketAdapter()
							{
								@Override
								public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
										throws Exception
								{
									super.onConnected(websocket, headers);
									try
									{
										Set<String> drawablesSet = new HashSet<>();
										// Asks again until a non-empty map comes back; on later
										// connections the cached map skips the call.
										while (drawablesMap == null || drawablesMap.size() == 0)
										{
											drawablesMap = StaticUtils.getDrawablesList(mActivity);
										}
										// Several drawables can share an entry name, so the set
										// removes duplicates before the names are sorted and sent
										// as {"drawables":[...]}.
										for (Map.Entry<Drawable.ConstantState, Integer> entry : drawablesMap.entrySet())
										{
											drawablesSet.add(mActivity.getResources().getResourceEntryName(entry.getValue()));
										}
										JSONObject drawablesObject = new JSONObject();
										List<String> drawablesList = new ArrayList<>(drawablesSet);
										Collections.sort(drawablesList);
										drawablesObject.put("drawables", new JSONArray(drawablesList));
										websocket.sendText(drawablesObject.toString());
										// This first screenshot is dropped if no decor view has
										// been supplied yet.
										sendScreenshot(-1, null);
									}
									catch (Exception e)
									{
										Insider.Instance.putErrorLog(e);
									}
								}
								
								@Override
								public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
										WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception
								{
									super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
									// A dropped connection and a failed connect show the same
									// notice.
									showDisconnected();
								}
								
								@Override
								public void onConnectError(WebSocket websocket, WebSocketException exception)
										throws Exception
								{
									super.onConnectError(websocket, exception);
									showDisconnected();
								}
								
								@Override
								public void onTextMessage(WebSocket websocket, String message) throws Exception
								{
									super.onTextMessage(websocket, message);
									messageReceived(message);
								}
							})
							.addExtension("permessage-deflate")
							.connect();
				}
				catch (Exception e)
				{
					Insider.Instance.putErrorLog(e);
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * The socket's callbacks run on its worker thread, so the notice is shown on the UI thread.
	 */
	private void showDisconnected()
	{
		final Activity activity = mActivity;
		if (activity != null)
		{
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(activity, "Device Disconnected", Toast.LENGTH_LONG)
							.show();
				}
			});
		}
	}
	
	/**
	 * Converts one panel object into a model, then on the handler's thread finds the view by id in
	 * the decor and applies the attributes. A null model sends nothing. An unknown view type
	 * returns before the follow-up screenshot, while a missing view still gets one.
	 */
	private void viewSetter(Handler handler, JSONObject object)
	{
		try
		{
			final ExperimentModel experimentConverted = ExperimentUtils.experimentModelConverterForPanel(object);
			if (experimentConverted == null)
			{
				return;
			}
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					
					try
					{
						switch (experimentConverted.getViewType())
						{
							case "ImageView":
								// Image views are changed only when the model carries an image
								// source.
								if (experimentConverted.getImageSource() != null)
								{
									ImageView imageViewToSet = decorView.findViewById(experimentConverted.getViewId());
									if (imageViewToSet != null)
									{
										ExperimentUtils.setImageViewAttributes(imageViewToSet, experimentConverted,
												mActivity, initialDrawables);
									}
								}
								break;
							case "Button":
								Button buttonToSet = decorView.findViewById(experimentConverted.getViewId());
								if (buttonToSet != null)
								{
									ExperimentUtils.setButtonAttributes(buttonToSet, experimentConverted,
											mActivity, initialDrawables);
								}
								break;
							case "TextView":
								TextView viewToSet = decorView.findViewById(experimentConverted.getViewId());
								if (viewToSet != null)
								{
									ExperimentUtils.setTextViewAttributes(viewToSet, experimentConverted, mActivity,
											initialDrawables);
								}
								break;
							default:
								return;
						}
						
						// Passing the changed view's id and source lets populatePayload record the
						// new source name for that view.
						sendScreenshot(experimentConverted.getViewId(), experimentConverted.getImageSource());
					}
					
					catch (Exception e)
					{
						Insider.Instance.putErrorLog(e);
					}
				}
			});
		}
		
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
	}
	
	/**
	 * A message may be one object or an array of objects. Each goes through viewSetter with a
	 * main-looper handler, because views may only be touched on the UI thread. Any other JSON
	 * value fails the cast and is logged.
	 */
	private void messageReceived(String message)
	{
		try
		{
			Handler mHandler = new Handler(mActivity.getMainLooper());
			Object json = new JSONTokener(message).nextValue();
			if (json instanceof JSONArray)
			{
				JSONArray jsonArray = (JSONArray) json;
				for (int i = 0; i < jsonArray.length(); i++)
				{
					viewSetter(mHandler, jsonArray.getJSONObject(i));
				}
			}
			else
			{
				viewSetter(mHandler, (JSONObject) json);
			}
			
		}
		
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
	}
	
	/**
	 * Points the mirror at a newly shown activity. The screenshot is posted to the decor so that
	 * it runs after the pending layout pass.
	 */
	public void sendActivityScreenshot(Activity activity)
	{
		
		try
		{
			sendWithHandler = true;
			this.decorView = (ViewGroup) activity.getWindow().getDecorView();
			this.mActivity = activity;
			decorView.post(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						decorView.getWindowVisibleDisplayFrame(rect);
						sendScreenshot(-1, null);
						if (!"panel_attached".equals(decorView.getTag())) // its own tag: ExperimentFactory has tagged the decor "attached" already
						{
							// The tag limits the layout and scroll listeners to one set per decor,
							// however often this runs for the same activity.
							decorView.setTag("panel_attached");
							ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
							// Every layout pass sends a full screenshot.
							viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
							{
								@Override
								public void onGlobalLayout()
								{
									sendScreenshot(-1, null);
								}
							});
							viewTreeObserver.addOnScrollChangedListener(
									new ViewTreeObserver.OnScrollChangedListener()
									{
										@Override
										public void onScrollChanged()
										{
											// The first scroll event schedules one send 500 ms
											// later, and further events are ignored until it runs.
											// A long scroll therefore yields about one payload per
											// half second.
											if (!sendWithHandler)
											{
												return;
											}
											sendWithHandler = false;
											handler.postDelayed(new Runnable()
											{
												@Override
												public void run()
												{
													sendWithHandler = true;
													sendScreenshot(-1, null);
												}
											}, 500);
										}
									});
						}
					}
					catch (Exception e)
					{
						Insider.Instance.putErrorLog(e);
					}
				}
			});
		}
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
	}
	
	/**
	 * True when some part of the view is visible in the window, as getGlobalVisibleRect reports.
	 */
	private boolean isVisibleInWindow(View view)
	{
		Rect visiblePart = new Rect();
		try
		{
			decorView.getHitRect(visiblePart);
		}
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
		return view.getGlobalVisibleRect(visiblePart);
	}
	
	/**
	 * Fills uiPayload with metadata and one entry per leaf view, with sizes and positions scaled
	 * into screenshot pixels. Text and style are read only from visible buttons, text views and
	 * image views, including their AppCompat variants. Every other leaf view gets geometry and an
	 * image source only.
	 */
	private void populatePayload(String screenshot, int viewId, String background)
	{
		try
		{
			uiPayload.put("ss", screenshot);
			uiPayload.put("app_version", StaticUtils.getAppVersion(mActivity));
			uiPayload.put("platform", "Android");
			uiPayload.put("timestamp", System.currentTimeMillis());
			uiPayload.put("controller", mActivity.getClass()
					.getSimpleName());
			
			for (View view : leafViews)
			{
				Map<String, Object> viewElements = new HashMap<>();
				String viewClass = view.getClass()
						.getSimpleName();
				viewElements.put("viewId", view.getId());
				int[] location = new int[2];
				view.getLocationOnScreen(location);
				// With widthRatio about 0.4167 for a 1080-pixel-wide frame, a view at x 540 is
				// reported at 225.
				viewElements.put("width", (view.getWidth() * widthRatio));
				viewElements.put("height", (view.getHeight() * widthRatio));
				viewElements.put("x", (location[0] * widthRatio));
				viewElements.put("y", ((location[1] - rect.top) * widthRatio));
				viewElements.put("bold", false);
				viewElements.put("italic", false);
				
				Drawable drawable = null;
				if ((viewClass.equals("Button") || viewClass.equals("AppCompatButton")) && isVisibleInWindow(view))
				{
					final Button button = (Button) view;
					viewElements.put("viewType", "Button");
					drawable = button.getBackground();
					viewElements.put("text", button.getText()
							.toString());
					// Masking with 0x00FFFFFF drops the alpha byte, so a color of 0xFF336699 is
					// formatted as "#336699".
					viewElements.put("textColor",
							String.format("#%06X", (0x00FFFFFF & button.getCurrentTextColor())));
					
					if (button.getBackground() instanceof ColorDrawable)
					{
						viewElements.put("backgroundColor", String.format("#%06X",
								(0x00FFFFFF & ((ColorDrawable) button.getBackground()).getColor())));
					}
					
					viewElements.put("textSize", StaticUtils.pixelsToSp(mActivity, button.getTextSize()));
					
					if (button.getTypeface() != null)
					{
						if (button.getTypeface()
								.isBold())
						{
							viewElements.put("bold", true);
						}
						if (button.getTypeface()
								.isItalic())
						{
							viewElements.put("italic", true);
						}
					}
					
				}
				else if ((viewClass.equals("TextView") || viewClass.equals("AppCompatTextView")) && isVisibleInWindow(
						view))
				{
					final TextView textView = (TextView) view;
					drawable = textView.getBackground();
					viewElements.put("viewType", "TextView");
					viewElements.put("text", textView.getText()
							.toString());
					viewElements.put("textColor",
							String.format("#%06X", (0x00FFFFFF & textView.getCurrentTextColor())));
					
					if (textView.getBackground() instanceof ColorDrawable)
					{
						viewElements.put("backgroundColor", String.format("#%06X",
								(0x00FFFFFF & ((ColorDrawable) textView.getBackground()).getColor())));
					}
					viewElements.put("textSize", StaticUtils.pixelsToSp(mActivity, textView.getTextSize()));
					
					if (textView.getTypeface() != null)
					{
						if (textView.getTypeface()
								.isBold())
						{
							viewElements.put("bold", true);
						}
						if (textView.getTypeface()
								.isItalic())
						{
							viewElements.put("italic", true);
						}
					}
				}
				else if ((viewClass.equals("ImageView") || viewClass.equals("AppCompatImageView")) && isVisibleInWindow(
						view))
				{
					drawable = ((ImageView) view).getDrawable();
					viewElements.put("viewType", "ImageView");
					if (drawable == null)
					{
						drawable = view.getBackground();
					}
				}
				
				// Views of the same class and id in one activity share this key, including views
				// that have no id.
				String viewName = mActivity.getClass()
						.getSimpleName() + viewClass + view.getId();
				// A known view keeps its last reported name, which changes only when this payload
				// follows a change to that view with a non-null source. An unseen view stores its
				// current drawable, which may be null, and starts as "Initial".
				if (drawableNames.containsKey(viewName))
				{
					if (background != null && viewId == view.getId())
					{
						drawableNames.put(viewName, background);
					}
					viewElements.put("imageSource", drawableNames.get(viewName));
				}
				else
				{
					initialDrawables.put(viewName, drawable);
					drawableNames.put(viewName, "Initial");
					viewElements.put("imageSource", "Initial");
				}
				views.add(viewElements);
			}
		}
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
	}
	
	/**
	 * Runs on an AsyncTask thread because takeScreenShotBase64 waits for the UI thread to capture.
	 * Plain refreshes pass -1 and null, which update no image source name.
	 */
	private void sendScreenshot(final int viewId, final String imageSource)
	{
		new AsyncTask<Void, Void, Void>()
		{
			
			@Override
			protected Void doInBackground(Void... voids)
			{
				try
				{
					if (decorView == null || socketConnection == null || !socketConnection.isOpen())
					{
						return null;
					}
					populatePayload(takeScreenShotBase64(),
							viewId, imageSource);
					socketConnection.sendText(StaticUtils.mapToJson(uiPayload)
							.toString());
					// Clearing after each send stops view entries from piling up across payloads;
					// the other keys are overwritten on the next send.
					clearMaps();
				}
				catch (Exception e)
				{
					Insider.Instance.putErrorLog(e);
				}
				return null;
			}
		}.execute();
	}
	
	private void clearMaps()
	{
		uiPayload.remove("ss");
		this.views.clear();
	}
	
	/**
	 * Returns the visible frame as a Base64 JPEG scaled to 800 pixels on its long side. It returns
	 * null when the frame has no width or the capture fails. It must run off the main thread: the
	 * drawing happens in a FutureTask posted to the main looper, and get() waits for it.
	 */
	@SuppressWarnings("deprecation")
	private String takeScreenShotBase64()
	{
		String base64Screenshot = null;
		try
		{
			leafViews = StaticUtils.getLeafViews(decorView);
			FutureTask<Bitmap> bitmapFuture = new FutureTask<>(
					new Callable<Bitmap>()
					{
						@Override
						public Bitmap call()
						{
							
							Bitmap screenshot = null;
							try
							{
								if (rect.width() == 0)
								{
									return null;
								}
								// The ratio is short side over long side. For a 1080x1920 portrait
								// frame, ratio is 0.5625, widthRatio is 800*0.5625/1080 and
								// heightRatio is 800/1920, both about 0.4167, giving a 450x800
								// bitmap. A 1920x1080 frame gives 800x450 the same way.
								boolean isLandscape = rect.width() > rect.height();
								float scaleWidth;
								float scaleHeight;
								float ratio;
								int targetWidth = 800;
								if (isLandscape)
								{
									scaleWidth = rect.height();
									scaleHeight = rect.width();
								}
								else
								{
									scaleWidth = rect.width();
									scaleHeight = rect.height();
								}
								ratio = scaleWidth / scaleHeight;
								widthRatio = isLandscape ? (((float) targetWidth) / rect.width()) :
										((targetWidth * ratio) / rect.width());
								heightRatio = isLandscape ? ((targetWidth * ratio) / rect.height()) :
										(((float) targetWidth) / rect.height());
								Matrix matrix = new Matrix();
								matrix.postScale(widthRatio, heightRatio);
								// The drawing cache is enabled only for the copy. createBitmap
								// crops from rect.top to skip the area above the visible frame and
								// applies the scale matrix.
								decorView.setDrawingCacheEnabled(true);
								screenshot = Bitmap.createBitmap(decorView.getDrawingCache(), 0, rect.top,
										rect.width(), rect.height(),
										matrix, false);
								decorView.setDrawingCacheEnabled(false);
							}
							catch (Exception e)
							{
								Insider.Instance.putErrorLog(e);
							}
							return screenshot;
						}
					});
			
			Handler uiHandler = new Handler(Looper.getMainLooper());
			uiHandler.post(bitmapFuture);
			
			// get() blocks until the UI thread has run the capture; the second call returns the
			// same stored bitmap.
			if (bitmapFuture.get() != null && rect.width() != 0)
			{
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				bitmapFuture.get()
						.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
				base64Screenshot =
						Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
			}
		}
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
		return base64Screenshot;
	}
	
	/**
	 * Closes the socket if one was created; screenshot sends scheduled later return early once it
	 * is no longer open.
	 */
	public void stopExperiment()
	{
		try
		{
			if (socketConnection != null)
			{
				socketConnection.disconnect();
			}
		}
		
		catch (Exception e)
		{
			Insider.Instance.putErrorLog(e);
		}
	}
}
