// Stand-in for the B4A library Hitex_LayoutView (a recycler view): a ListView whose adapter asks the module.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A vertical list that asks the module "<prefix>_getitemcount", makes a row holder with
 * "<prefix>_oncreateviewholder(holder, viewType)" only when there is none to reuse, and fills it with
 * "<prefix>_onbindviewholder(holder, position)".
 */
public class Hitex_LayoutView {
	private BA ba;
	private String eventName;
	private boolean rtl;
	private ListView list;

	public Hitex_LayoutView Initializer(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return this;
	}

	/** A vertical list is the one kind of layout here. */
	public Hitex_LayoutView ListView() {
		return this;
	}

	public Hitex_LayoutView RTL() {
		rtl = true;
		return this;
	}

	public Hitex_LayoutView Build() {
		list = new ListView(ba.context);
		if (rtl)
			list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		return this;
	}

	public ListView getObject() {
		return list;
	}

	public int getWidth() {
		return list.getLayoutParams().width;
	}

	public void Show() {
		list.setAdapter(new BaseAdapter() {
			public int getCount() {
				return (Integer) ba.raiseEvent2(null, true, eventName + "_getitemcount", false);
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				PanelWrapper holder = new PanelWrapper();
				if (convertView == null) {
					holder.Initialize(ba, "");
					holder.getObject().setLayoutParams(new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					ba.raiseEvent2(null, true, eventName + "_oncreateviewholder", false, holder, 0);
				} else
					holder.setObject((ViewGroup) convertView);
				ba.raiseEvent2(null, true, eventName + "_onbindviewholder", false, holder, position);
				return holder.getObject();
			}
		});
	}
}
