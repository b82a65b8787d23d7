/*
 * Editor screen for a photo built from layers: the base image, brush layers and sticker views in
 * contentRoot. Each entry of imageViews gets a MatrixTouchListener stored under its view id, and a
 * new handler is linked to the handler of the layer below it. Bottom toolbar codes arrive in
 * onValue. Before codes 1 to 5 a snapshot of every layer's matrix is pushed to matrixHistory, and
 * undo and redo move snapshots between matrixHistory and redoHistory, hiding or restoring layers
 * that a snapshot lacks. Saving draws contentRoot into a bitmap for SaveImageTask, and the save
 * dialog offers preview and share of savedPath.
 */
package qualatro.nine.com.qualatro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nine.stickerview.view.StickerItem;

import qualatro.nine.com.AppContext;
import qualatro.nine.com.callback.IntListener;
import qualatro.nine.com.core.AdManager;
import qualatro.nine.com.core.ViewUtils;
import qualatro.nine.com.dialog.BrushDialog;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.ViewOptions;
import qualatro.nine.com.widget.BottomToolBarLayout;
import qualatro.nine.com.widget.MatrixTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EditorAcivity extends BaseActivity implements
		android.view.View.OnTouchListener, IntListener
{
	
	/**
	 * Starts false, so the base image loads only on the first window focus gain, after layout has
	 * given contentRoot a size.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);
	private BottomToolBarLayout toolBar;
	/**
	 * Holds the StickerItem views in the order they were added; the list is raw, so reads cast
	 * each element.
	 */
	ArrayList stickers = new ArrayList();
	RelativeLayout contentRoot;
	StickerItem activeSticker;
	StickerItem lastSticker;
	Context appContext;
	private void setActiveSticker(StickerItem sticker) {
		if (activeSticker != null)
			activeSticker.setInEdit(false);
		if (lastSticker != null)
			lastSticker.setInEdit(false);
		activeSticker = sticker;
		sticker.setInEdit(true);
	}
	private void initToolBar()
	{
		toolBar = (BottomToolBarLayout) findViewById(R.id.bottom_tb);
		toolBar.setOnFunctionListener(this);
		// baseView refers to the same iv_base view that initViews later stores in baseImage.
		baseView=(ImageView) findViewById(R.id.iv_base);
		
	}
	int currentFunc =0;
	@Override
	public void onValue(int func) {
		currentFunc = func;
		System.out.println("now FUNC:" + currentFunc);
		// A brush layer left by brush mode gets its id and touch handler before history reads the
		// layers (a no-op while in brush mode).
		attachBrushTouch();
		// For example, choosing emoji (4) after dragging the base image stores the dragged matrix,
		// unless isHistoryUnchanged finds it equal to the newest snapshot.
		if( currentFunc == 4 || currentFunc == 3 || currentFunc == 2 || currentFunc == 5 || currentFunc == 1 ) {
			recordHistory();
		}
		switch (currentFunc) {
		case 5:
			startActivityForResult(new Intent(this, TextStickerActivity.class),
					TextStickerActivity.REQUEST_CODE_TEXT);
			break;
		case 4:
					// Emoji uses the text request code too, so onActivityResult handles both alike
					// and reads emojiBitmap for either.
					startActivityForResult(new Intent(this, EmojiActivity.class),
							TextStickerActivity.REQUEST_CODE_TEXT);
					break;
		case 6:
			undo();
			// Undo or redo may change which layer is on top, so the top layer is checked again for
			// a pending brush handler.
			attachBrushTouch();
			break;
		case 7:
			redo();
			attachBrushTouch();
			break;
		case 3:
			// The brush layer exists before the dialog opens, and the dialog is given this
			// activity's handler.
			createBrushView();
			BrushDialog brushDialog = new BrushDialog(this);
			brushDialog.setHandler(handler);
			brushDialog.show();
			break;
		case 1:
			showSaveDialog();
			break;
		case 2:
			break;
		default:
			break;
		}
	}
	
	/**
	 * contentRoot must already be measured, because a zero width or height makes createBitmap
	 * throw. Example: content 1080x1600 and bitmap 2000x1000 give scale min(1.6, 0.54) = 0.54,
	 * scaled size 1080x540, and translation (0, 530).
	 */
	protected void setBaseBitmap(Bitmap bitmap) {
		final int height = contentRoot.getMeasuredHeight();
		final int width = contentRoot.getMeasuredWidth();
		final Bitmap tmpBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// Fit the bitmap into the content area and center it
		float scale = Math.min(height / (float) bitmap.getHeight(), width
				/ (float) bitmap.getWidth());
		Canvas canvas = new Canvas(tmpBitmap);
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		float scaledHeight = bitmap.getHeight() * scale;
		float scaledWidth = bitmap.getWidth() * scale;
		matrix.postTranslate(scaledWidth < width ? (width - scaledWidth) / 2f
				: 0f, scaledHeight < height ? (height - scaledHeight) / 2f : 0f);
		canvas.drawBitmap(bitmap, matrix, null);
		baseImage.setImageBitmap(tmpBitmap);
    	baseTouchHandler =  new MatrixTouchListener();
    	baseTouchHandler.setHandler(handler);
    	bindTouchHandler(baseImage,baseTouchHandler);
    	
		// The snapshot is taken after binding, so the fitted position is the first history entry;
		// undo falls back to it by duplicating matrixHistory.get(0).
		recordHistory();
		// The source bitmap is recycled, so the caller must not use it afterwards; canvasBitmap
		// keeps the fitted copy.
		bitmap.recycle();
		canvasBitmap = tmpBitmap;
	}
	
	/**
	 * Appends imageView as the new top layer. A non-null handler is passed to setLinkedTouch with
	 * the current top layer's handler and view. The handler is stored under the view id and set as
	 * the touch listener. A null handler still appends the view, but with no id, map entry or
	 * listener.
	 */
	protected void bindTouchHandler(ImageView imageView,MatrixTouchListener touchHandler)
	{
		
		int length = imageViews.size();
		
		
		System.out.println("add history");
		// Runs first so a pending brush layer at the top gets its own handler before it becomes
		// the link target.
		attachBrushTouch();
		if( touchHandler != null )
		{
			System.out.println("设置联动touch1");
			if( length > 0 )
			{
				System.out.println("设置联动touch2");
				ImageView tmpImageView = (ImageView) imageViews.get(length-1);
				// touchHandlers is keyed by boxed view ids, so the lookup uses the previous top
				// layer's id.
				MatrixTouchListener tmpTouchHandler = (MatrixTouchListener) touchHandlers.get(tmpImageView.getId());
				System.out.println("tmpTouchHandler:"+tmpTouchHandler + ",tmpImageView:" + tmpImageView);
				if( tmpImageView != null && tmpTouchHandler != null )
				{
					System.out.println("设置联动touch3");
					touchHandler.setLinkedTouch(tmpTouchHandler, tmpImageView);
				}
			}
			// View ids key touchHandlers and every history snapshot, and id 0 and no id are skipped
			// there, so the layer needs a generated id.
			if (imageView.getId() == 0 || imageView.getId() == View.NO_ID) {
				imageView.setId(ViewUtils.generateViewId());
			}
			System.out.println("imageView.getId():" + imageView.getId());
			touchHandlers.put(imageView.getId(), touchHandler);
			imageView.setOnTouchListener(touchHandler);
		}
		imageViews.add(imageView);
	}
	
	protected void addStickerFromBitmap(Bitmap bitmap) {
		
		StickerItem sticker = new StickerItem(this);
		sticker.setBitmap(bitmap);
		sticker.setOperationListener(new EditorStickerListener(this,sticker));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		contentRoot.addView(sticker, params);
		stickers.add(sticker);
		setActiveSticker(sticker);
	}
	private ImageButton mirrorButton;
	private ImageButton okButton;
	private ImageButton cancelButton;
	private ImageView baseImage;
	private ImageView baseView;
	private MatrixTouchListener baseTouchHandler;
	private Bitmap canvasBitmap;
	protected void initViews() {

		cancelButton = (ImageButton) findViewById(R.id.object_cancel);
		okButton = (ImageButton) findViewById(R.id.object_ok);
		mirrorButton = (ImageButton) findViewById(R.id.object_mirror);
		resultToolBar = findViewById(R.id.sticker_select_result_bottom_toolbar);
		contentRoot = (RelativeLayout) findViewById(R.id.content_root);
		
		baseImage = (ImageView) findViewById(R.id.iv_base);
		contentRoot.setOnTouchListener(this);
		findViewById(R.id.object_cancel).setOnClickListener(new ShowResultListener(this));
		findViewById(R.id.ib_object_edit).setOnClickListener(
				new OpenEmojiListener(this));
		findViewById(R.id.ib_text_edit).setOnClickListener(
				new OpenTextListener(this));
		findViewById(R.id.object_ok).setOnClickListener(new FlattenLayersListener(this));
	}
	
	String savedPath = "";
	/**
	 * savedPath is emptied by showSaveDialog, so until a save sets it the preview shows a toast
	 * and returns.
	 */
	protected void showPreview() {
	
		if (TextUtils.isEmpty(savedPath)) {
			Toast.makeText(
					EditorAcivity.this,
					getString(R.string.save_preview_fail),
					Toast.LENGTH_SHORT).show();
			return;
		}
		android.support.v7.app.AlertDialog.Builder previewDialog = new android.support.v7.app.AlertDialog.Builder(
				this);

		View previewView = getLayoutInflater().inflate(
				R.layout.dialog_preview, null);
		previewDialog.setView(previewView);
		// Back on the preview closes the save dialog under it too.
		previewDialog.setOnKeyListener(new KeyDismissListener(this));
		previewDialog.setNegativeButton(
				getString(R.string.save_cancel), null);

		ImageView v = (ImageView) previewView
				.findViewById(R.id.save_preview_iv);
		ImageLoader.getInstance().displayImage(
				"file:///" + savedPath, v);
		previewDialog.show();
	}

	
	protected void shareImage() {
		// Share also refuses until the save sets savedPath.
		if (TextUtils.isEmpty(savedPath)) {
			Toast.makeText(
					EditorAcivity.this,
					getString(R.string.save_share_fail),
					Toast.LENGTH_SHORT).show();
			return;
		}
		Intent shareIntent;
		shareIntent = new Intent(Intent.ACTION_SEND);
		if (savedPath != null && !savedPath.equals("")) {
			File imageFile = new File(savedPath);
			// If the file is missing or is not a regular file, the intent goes out with no type
			// and no stream, only the subject and empty text.
			if (imageFile != null && imageFile.exists()
					&& imageFile.isFile()) {
				shareIntent.setType("image/png");
				Uri uri = Uri.fromFile(imageFile);
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			}
		} else {
			shareIntent.setType("text/plain");
		}

		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.photosuite_quiz_share_title));
		shareIntent.putExtra(Intent.EXTRA_TEXT, "");
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(shareIntent,
				getString(R.string.photosuite_quiz_share_title)));
	
	}
	android.support.v7.app.AlertDialog dialog = null;
	protected void showSaveDialog() {
		int showTotal = AppContext.getInstance().getConfig().getAdm().getSaveShowInterstitialTotal();
		int showProbability= AppContext.getInstance().getConfig().getAdm().getSaveShowInterstitialprobability();
		// Config values of zero or less fall back to 10 and 7.
		if( showTotal <=0)
			showTotal = 10;
		if( showProbability <= 0)
			showProbability= 7;
		{
			{
				
				// The interstitial shows when the random draw in [0, showTotal) reaches showProbability
				int showRandom = (int)(Math.random()*showTotal);
				if( showRandom >= showProbability)
					AdManager.showInterstitial(getApplicationContext());
				
				System.out.println("showTotal:"+showTotal+",showProbability:"+showProbability+",showRandom :"+showRandom);
			}
		}
		
		
		// Cleared so preview and share refuse until this save has set a new path.
		savedPath = "";
		android.support.v7.app.AlertDialog.Builder myDialog = new android.support.v7.app.AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(
				R.layout.dialog_save, null);
		ViewGroup nativeAdView = (ViewGroup) view.findViewById(R.id.nativeAdView);
		myDialog.setView(view);
		myDialog.setCancelable(false);
		// The dialog is not cancelable, so the first back press, not a repeat, finishes the
		// activity; returning false leaves the key to default handling.
		myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					EditorAcivity.this.finish();
				}
				return false;
			}

		});
		myDialog.setNegativeButton(
				getString(R.string.save_cancel), null);
		
		
		
		
		AdManager.showNativeAd(this,nativeAdView);
		

		view.findViewById(R.id.save_preview).setOnClickListener(
				new PreviewClickListener(this));
		view.findViewById(R.id.save_share).setOnClickListener(
				new ShareClickListener(this));

		final View progress = view.findViewById(R.id.save_progress);
		final View successView = view.findViewById(R.id.save_sucess);
		// Progress is shown and success hidden at the start; both views go to SaveImageTask.
		progress.setVisibility(View.VISIBLE);
		successView.setVisibility(View.GONE);
		myDialog.setOnDismissListener(new EditorDismissListener(this));
	
		
		
		dialog = myDialog.create();
		dialog.show();
		Toast.makeText(this, getResources().getString(R.string.save_start_tips),
				Toast.LENGTH_SHORT).show();

		
		
		// The capture is the size of contentRoot and holds whatever it draws now: the base image,
		// brush layers and stickers.
		Bitmap bitmap = Bitmap.createBitmap(contentRoot.getWidth(),
				contentRoot.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		contentRoot.draw(canvas);
		new SaveImageTask(EditorAcivity.this,bitmap,progress,successView).execute();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  if (requestCode == TextStickerActivity.REQUEST_CODE_TEXT
				&& resultCode == RESULT_OK) {
			  // EmojiActivity sets the static emojiBitmap before finishing; it is not cleared
			  // here, and a null value adds no sticker.
			  if( emojiBitmap != null)
				{
					addStickerFromBitmap(emojiBitmap);
					showResultBar();
				}
			 
			System.out.println("on result ok");
		}
		System.out.println("on result");
	}
	
	/**
	 * matrixHistory holds snapshots, newest last, each a HashMap from view id to nine matrix
	 * floats; redoHistory uses the same format and is pushed by undo and popped by redo.
	 */
	private ArrayList  matrixHistory =new ArrayList();
	/**
	 * removedViews and removedTouchHandlers hold layers hidden by undo, so redo can restore the
	 * last one hidden.
	 */
	private List removedViews = new ArrayList();
	private HashMap removedTouchHandlers = new HashMap();
	private ArrayList  redoHistory =new ArrayList();
	// Stores a snapshot of every layer's matrix, keyed by view id, and clears the redo state
	protected void recordHistory(){
		try 
		{
			// Skipping an unchanged state stops repeated taps from stacking identical snapshots.
			if( isHistoryUnchanged())
				return;
			// A new snapshot discards redo, and layers hidden by undo are dropped.
			if( redoHistory != null && redoHistory.size() > 0 )
			{
				redoHistory = new ArrayList();
				System.out.println("clear redo 2---");
			}
			if( removedTouchHandlers != null && removedTouchHandlers.size() > 0 )
			{
				removedTouchHandlers = new HashMap();
				System.out.println("clear redo 1---");
			}
			// Hidden layers leave contentRoot for good, because redo can no longer reach them once
			// its history is gone.
			if(removedViews != null && removedViews.size() != 0)
			{
				Iterator it = removedViews.iterator();
				while(it.hasNext())
				{
					ImageView imageView = (ImageView) it.next();
					contentRoot.removeView(imageView);
				}
				removedViews = new ArrayList();
				System.out.println("clear redo ---");
			}
			HashMap map = new HashMap();
			// The map goes into the history before it is filled, so it is kept even if an
			// exception stops the loop.
			matrixHistory.add(map);
			Iterator it = imageViews.iterator();

			while (it.hasNext()) {
				ImageView imageView = (ImageView) it.next();

				int tag = imageView.getId();
				if (tag != 0 && tag != View.NO_ID) {
					MatrixTouchListener tmpTouchHandler = (MatrixTouchListener) touchHandlers
							.get(tag);
					Matrix tmpMatrix;
					tmpMatrix = tmpTouchHandler.getMatrix();
					// Copying the values into a new array keeps the snapshot fixed when the
					// handler's matrix changes later.
					float[] floatValue = new float[9];
					tmpMatrix.getValues(floatValue);
					map.put(tag, floatValue);
				}
			}
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("mHistoryMatrix len:"+matrixHistory.size());
	}
	// True when the newest snapshot matches the current matrices of all layers
	protected boolean isHistoryUnchanged()
	{
		boolean ret = false;
		try {
			int undoHistoryMatrixSize = matrixHistory.size();
			if (undoHistoryMatrixSize <= 0)
				return ret;
			HashMap historyMatrix = (HashMap) matrixHistory
					.get(undoHistoryMatrixSize - 1);
			if( historyMatrix.size() != imageViews.size())
			{
				return false;
			}
			Iterator it = imageViews.iterator();
			while (it.hasNext()) {
				ImageView imageView = (ImageView) it.next();

				int tag = imageView.getId();
				if (tag != 0 && tag != View.NO_ID) {
					MatrixTouchListener tmpTouchHandler = (MatrixTouchListener) touchHandlers
							.get(tag);
					Matrix tmpMatrix;
					tmpMatrix = tmpTouchHandler.getMatrix();
					float[] floatValue = new float[9];
					tmpMatrix.getValues(floatValue);
					float[] floatValueOld = (float[]) historyMatrix.get(tag);
					String tmpStr1 = Arrays.toString(floatValue);
					// Arrays.toString(null) is "null", so a layer with no entry in the snapshot
					// never matches.
					String tmpStr2 = Arrays.toString(floatValueOld);
					if (!tmpStr1.equals(tmpStr2)) {
						return false;
					}

				}
			}
			ret = true;
		} catch (Exception e) {
		}

		return ret;
	}
	/**
	 * Pops the newest redo snapshot and pushes it back onto matrixHistory, then applies its
	 * matrices by id. If that snapshot has more layers than imageViews, the layer hidden last
	 * comes back with its handler.
	 */
	protected void redo()
	{
		int count = redoHistory.size();
		System.out.println("redo size:"+count);
		if(count > 0)
		{
			try
			{
				HashMap redoHistoryMatrix = (HashMap) redoHistory.get(count-1);
				System.out.println("redo historyMatrix.size():"+redoHistoryMatrix.size() + ",mHistoryImageView.size():"+imageViews.size());
				// A layer hidden by undo comes back
				if(redoHistoryMatrix.size() > imageViews.size())
				{
					ImageView tmpIv = (ImageView) removedViews.get(removedViews.size()-1);
					imageViews.add(tmpIv);
					tmpIv.setVisibility(View.VISIBLE);
					removedViews.remove(removedViews.size()-1);
			        touchHandlers.put(tmpIv.getId(), removedTouchHandlers.get(tmpIv.getId()));
			        removedTouchHandlers.remove(tmpIv.getId());
			        System.out.println("redo size: id "+tmpIv.getId());
				}
				matrixHistory.add(redoHistoryMatrix);
				Iterator it = imageViews.iterator();
				while (it.hasNext()) {
					ImageView imageView = (ImageView) it.next();

					int tag = imageView.getId();
					System.out.println("redo size 1");
					// Only 0 is checked here; a NO_ID layer has no entry and is skipped by the
					// null check.
					if (tag != 0) {
						if(redoHistoryMatrix.get(tag) == null )
						{
							System.out.println("redo size 2");
							continue;
						}
						float[] floatValue = (float[]) redoHistoryMatrix.get(tag);
						Matrix matrix = new Matrix();
						matrix.setValues(floatValue);

						System.out.println("redo size 3 :"+matrix);
						if (touchHandlers.get(tag) != null) {
							((MatrixTouchListener) touchHandlers.get(tag))
									.setMatrix(matrix, imageView);
							System.out.println("redo size 4");
						}
					}
				}
				
				redoHistory.remove(count-1);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
	}
	// Restores the previous snapshot; layers missing from it are hidden until redo
	protected void undo() {
		int undoHistoryMatrixSize = matrixHistory.size();
		System.out.println("undoHistoryMatrix size:" + undoHistoryMatrixSize);
		if(undoHistoryMatrixSize == 1)
		{
			if(isHistoryUnchanged())
			{
				System.out.println("sd sd-----");
				return;
			}
			
			matrixHistory.add(matrixHistory.get(0));
			undoHistoryMatrixSize = matrixHistory.size();
		}

		if( undoHistoryMatrixSize >= 1)
		{
			// If the newest snapshot equals the current state, it is dropped first, so undo goes
			// back one real step instead of reapplying it.
			if( isHistoryUnchanged())
			{
				matrixHistory.remove(undoHistoryMatrixSize-1);
				undoHistoryMatrixSize = matrixHistory.size();
				if(undoHistoryMatrixSize == 1)
				{
					matrixHistory.add(matrixHistory.get(0));
					undoHistoryMatrixSize = matrixHistory.size();
				}
				
			}
			try
			{	
				HashMap redoHistoryMatrix = new HashMap();
				Iterator it = imageViews.iterator();
				while (it.hasNext()) {
					ImageView imageView = (ImageView) it.next();

					int tag = imageView.getId();
					if (tag != 0 && tag != View.NO_ID) {
						MatrixTouchListener tmpTouchHandler = (MatrixTouchListener) touchHandlers
								.get(tag);
						Matrix tmpMatrix;
						tmpMatrix = tmpTouchHandler.getMatrix();
						float[] floatValue = new float[9];
						tmpMatrix.getValues(floatValue);
						redoHistoryMatrix.put(tag, floatValue);
					}
				}
				redoHistory.add(redoHistoryMatrix);
				
				HashMap historyMatrix = (HashMap) matrixHistory.get(undoHistoryMatrixSize - 1);
				it = imageViews.iterator();
				while (it.hasNext()) {
					ImageView imageView = (ImageView) it.next();

					int tag = imageView.getId();
					if (tag != 0 && tag != View.NO_ID) {
						if(historyMatrix.get(tag) == null )
						{
							removedTouchHandlers.put(tag, touchHandlers.get(tag));
							// Layers missing from the target snapshot are hidden and moved aside
							// rather than removed; recordHistory removes them from contentRoot
							// later.
							removedViews.add(imageView);
							imageView.setVisibility(View.GONE);
							it.remove();
					        touchHandlers.remove(tag);
							continue;
						}
						float[] floatValue = (float[]) historyMatrix.get(tag);
						Matrix matrix = new Matrix();
						matrix.setValues(floatValue);

						if (touchHandlers.get(tag) != null) {
							((MatrixTouchListener) touchHandlers.get(tag))
									.setMatrix(matrix, imageView);
						}
					}
				}
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			matrixHistory.remove(undoHistoryMatrixSize-1);
		}


		
		
	}
	/**
	 * Codes 3, 100 and 101 count as brush mode.
	 */
	protected boolean isBrushMode()
	{
		if( currentFunc == 3
				|| currentFunc == 101
				|| currentFunc == 100
				)
		{
			return true;
		}
		return false;
	}
	// Gives the newest brush layer a touch listener linked to the layer below it
	protected void attachBrushTouch()
	{
		if( isBrushMode() )
			return;
		System.out.println("add addBrushLinkTouch^^^");
		int length = imageViews.size();
		if( length > 0 )
		{
			ImageView imageViewBrush = (ImageView) imageViews.get(length-1);
			try
			{
				
				ViewOptions tmpOptions = (ViewOptions) imageViewBrush.getTag();
				// visible is used as a done marker: once true, this layer has already been given
				// its matrix handler.
				if(tmpOptions.index!=3 || tmpOptions.visible  )
				{
					return;
				}
				
					MatrixTouchListener tmpTouchHandler = new MatrixTouchListener();
					if( (length-2) >= 0)
					{
						ImageView tmpImageView = (ImageView) imageViews.get(length-2);
						tmpTouchHandler.setLinkedTouch((MatrixTouchListener) touchHandlers.get(tmpImageView.getId()), tmpImageView);
					}
					if (imageViewBrush.getId() == 0 || imageViewBrush.getId() == View.NO_ID) {
						imageViewBrush.setId(ViewUtils.generateViewId());
					}
					touchHandlers.put(imageViewBrush.getId(), tmpTouchHandler);
					imageViewBrush.setOnTouchListener(tmpTouchHandler);
					tmpOptions.visible = true;
					imageViewBrush.setTag(tmpOptions);
				
				}
			catch(Exception e)
			{
				
			}
		}
	}
	/**
	 * Adds a transparent ARGB bitmap the size of contentRoot as the new top layer, drawn on
	 * through BrushTouchListener. It has no id or touchHandlers entry yet, so history skips it
	 * until attachBrushTouch runs. contentRoot must already have a size.
	 */
	protected ImageView  createBrushView()
	{
				
				ImageView imageViewBrush = new ImageView(this);
				imageViewBrush.setImageBitmap(Bitmap.createBitmap(contentRoot.getWidth(), contentRoot.getHeight(), Bitmap.Config.ARGB_8888));
				contentRoot.addView(imageViewBrush);
				System.out.println("imageViewBrush imageViewBrush create");
				
				ViewOptions tmpOptions = new ViewOptions();
				tmpOptions.index=3;
				tmpOptions.selected = false;
				imageViewBrush.setTag(tmpOptions);
				imageViews.add(imageViewBrush);
				
				BrushTouchListener brushTouchListener = new BrushTouchListener(this);
				imageViewBrush.setOnTouchListener(brushTouchListener);
			
				return imageViewBrush;
	}
	private View resultToolBar;
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}
	
	private Bitmap initialBitmap;
	private String imagePath;
	public static Bitmap emojiBitmap= null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_activity);

		Intent intent = getIntent();
		imagePath = intent.getStringExtra("image");
		// A path in the "image" extra wins; the "imagebitmap" extra is read only when that path is
		// absent.
		if( imagePath == null)
		{
			if (intent.getExtras() != null) {
				initialBitmap = (Bitmap) intent.getExtras().get("imagebitmap");
			}
		}
		appContext = getApplicationContext();
		initToolBar();
		initViews();

		initPaint();
		AdManager.loadAdmobBanner(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_editor, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_save:
			showSaveDialog();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Refreshes toolBarHeight on each touch and returns false, so the touch is not consumed.
		toolBarHeight = toolBar.getHeight();
		System.out.println("touch activity");
		return false;
	}
	int toolBarHeight;


	protected Handler handler = new EditorHandler(this);
	protected void initPaint() {
		paint = new Paint();
		paint.setColor(Color.GREEN);

	}
	Paint paint;

	/**
	 * The result bar replaces the main toolbar while a new sticker is shown.
	 */
	protected void showResultBar(){
		toolBar.setVisibility(View.INVISIBLE);
		resultToolBar.setVisibility(View.VISIBLE);
	}

	protected void showToolBar(){
		toolBar.setVisibility(View.VISIBLE);
		resultToolBar.setVisibility(View.INVISIBLE);
	}
	protected void refreshView() {
		contentRoot.invalidate();
	}
	// Stickers leave edit mode; with nothing selected the main tool bar is back.
	protected void clearSelection() {
		for (Object sticker : stickers)
			((StickerItem) sticker).setInEdit(false);
		showToolBar();
	}
	// Shows the composed result: the stickers stay where they are, redrawn without edit handles.
	protected void showResult() {
		showToolBar();
		refreshView();
	}
	protected void removeAllStickers() {
		// Removing through the iterator keeps the loop valid while stickers shrinks.
		for (Iterator iterator = stickers.iterator(); iterator
				.hasNext();) {
			StickerItem sticker = (StickerItem) iterator.next();
			contentRoot.removeView(sticker);
			iterator.remove();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// getAndSet makes this branch run once; the base image loads from the path with
		// ImageLoadedListener, and a bitmap extra is fitted through setBaseBitmap.
		if (!initialized.getAndSet(true)) {
			String imageLoadString = "file://" + imagePath;
			
			ImageLoader.getInstance().displayImage(imageLoadString, baseImage,new ImageLoadedListener(this));
			if(initialBitmap != null)
			{
				setBaseBitmap(initialBitmap);
			}
		}
	
	}
	/**
	 * Layers from bottom to top; the last entry is the top layer used for linking and brush
	 * checks.
	 */
	List imageViews = new ArrayList();
	/**
	 * Maps each layer's view id to its MatrixTouchListener; ids hidden by undo move to
	 * removedTouchHandlers.
	 */
	private HashMap touchHandlers = new HashMap();

}
