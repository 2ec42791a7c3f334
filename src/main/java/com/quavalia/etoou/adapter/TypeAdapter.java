/*
 * Binds TypeBean items to rows with an icon, a name and a description, reusing rows through a
 * TypeHolder in the row view's tag. Icons come from an ImageLoader, and a TypeImageCallback
 * applies a late bitmap only if the icon view still carries the url it was requested for.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.TypeBean;
import com.quavalia.etoou.util.ImageLoader;

import java.util.ArrayList;

/**
 * 类型适配器
 */
public class TypeAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	/**
	 * One loader per adapter, shared by all rows.
	 */
	private ImageLoader imageLoader;

	public TypeAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoader();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TypeHolder holder;
		TypeBean bean = (TypeBean) items.get(position);
		View view = convertView;
		if (view == null) {
			holder = new TypeHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.item_type, null);
			holder.iconView = (ImageView) view.findViewById(R.id.img_icon);
			holder.nameView = (TextView) view.findViewById(R.id.txt_name);
			holder.descView = (TextView) view.findViewById(R.id.txt_description);

			view.setTag(holder);
		} else {
			holder = (TypeHolder) view.getTag();
		}
		// 处理图片
		String imagePath = "http://api.example" + bean.getImagePath();
		// The icon is tagged with its url, so a late bitmap for the item a recycled row showed
		// before is dropped; a cached bitmap shows at once, else the old icon is cleared.
		holder.iconView.setTag(imagePath);
		// The row view's tag holds the TypeHolder while the icon view's tag holds the url, so the
		// two never overwrite each other. The url tag is set before loadBitmap, so the callback
		// finds it whenever it runs.
		holder.iconView.setImageBitmap(imageLoader.loadBitmap(context, position, imagePath, new TypeImageCallback(this, holder)));

		holder.nameView.setText(bean.getName());
		holder.descView.setText(bean.getDescription());
		return view;
	}
}
