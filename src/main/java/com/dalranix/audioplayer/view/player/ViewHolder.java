/*
 * Caches child-view lookups under a root view, keyed by view id in a SparseArray. The holder
 * stores itself as the root's tag, so getViewHolder returns the same holder each time. The typed
 * getters all go through the cached getView lookup.
 */
package com.dalranix.audioplayer.view.player;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ViewHolder {

	public View rootView = null ;

	public final SparseArray<View> views = new SparseArray<>();

	public ViewHolder( View view ){
		rootView = view;
		rootView.setTag(this) ;
	}

	/**
	 * Any non-null tag is assumed to be a ViewHolder; a different tag object throws
	 * ClassCastException.
	 */
	public static ViewHolder getViewHolder(View rootView) {
		if( rootView.getTag() == null ){
			return new ViewHolder(rootView) ;
		}

		return (ViewHolder)rootView.getTag() ;
	}

	public EditText getEditText(@IdRes int id) {
		return (EditText)getView(id) ;
	}

	public ImageView getImageView(@IdRes int id) {
		return (ImageView)getView(id) ;
	}

	public SeekBar getSeekbar(@IdRes int id) {
		return (SeekBar)getView(id) ;
	}

	public TextView getTextView(@IdRes int id) {
		return (TextView)getView(id) ;
	}

	/**
	 * The return type is whatever the caller expects, so a mismatch throws ClassCastException at
	 * the caller. A null result is cached too, but it reads back as a miss, so missing ids are
	 * searched again on each call.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		View view = views.get(id);
		if (view == null) {
			view = rootView.findViewById( id );
			views.put(id, view);
		}
		return (T) view;
	}

	public ViewGroup getViewGroup(@IdRes int id) {
		return (ViewGroup)getView(id) ;
	}
}
