/*
 * Base list adapter that shows a subclass's content rows, then one extra footer row while more
 * data is loading or after everything has loaded. The footer is counted only when the list is
 * non-empty and a LoadState is present. Positions at or past the item count are the footer (view
 * type 1), and smaller positions are content (type 0). Subclasses draw content rows in
 * getContentView, and this class draws the footer itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.shantoumeirongmeifapingtai2016122500001.R;

import java.util.List;

public abstract class FooterListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;

    private List<T> items;

    /**
     * May be null; then no footer row is ever counted.
     */
    private LoadState loadState;

    public FooterListAdapter(Context context, List<T> items,
                             LoadState loadState) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.loadState = loadState;
    }

    public abstract View getContentView(int position, View convertView,
                                        ViewGroup parent);

    @Override
    public boolean areAllItemsEnabled() {
        // False because the footer row is reported as disabled in isEnabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // footer处于enable为false状态,不会影响到其他item的状态
        return getItemViewType(position) == 0;
    }

    @Override
    public int getViewTypeCount() {
        // content/footer两种样式，数目为2
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from each item's hashCode, so two equal items in the list get the same id.
        return true;
    }

    @Override
    public int getCount() {
        // With items null the count is 0. With 10 items it is 11 while loading more or once all
        // loaded, and 10 when neither flag is set. An empty list gives 0, so no footer shows on
        // its own.
        int count = 0;
        if (items != null) {
            if (loadState == null) {
                // 没有loadState时不显示footer
                count = items.size();
            } else {
                if (items.size() == 0) {
                    count = 0;
                } else {
                    count = items.size()
                            + (loadState.isLoadingMore() || loadState.isAllLoaded() ? 1
                            : 0);
                }
            }
        }
        return count;
    }

    /**
     * 注意：操作的类型必须小于总类型的数目<br/>
     * 内容类型的操作,类型为0<br/>
     * footer操作,类型为1
     */
    @Override
    public int getItemViewType(int position) {
        // 超出内容的位置为footer
        if (position >= items.size()) {
            // Needs a non-null items list; with 10 items, position 10 is the footer.
            return 1;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (getItemViewType(position) == 0) {
            // 内容区域
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == 0) {
            // 内容区域
            return items.get(position).hashCode();
        }
        // The footer has no item, so it gets -1.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {// footer
            // Inflates only when there is no view to reuse; the view type keeps footer views apart
            // from content views.
            if (convertView == null)
                // 复用通用 的加载footer
                convertView = inflater.inflate(
                        R.layout.list_item_stream_status, parent,
                        false);
            // loadState is non-null here because getCount adds a footer row only when loadState
            // exists.
            if (loadState.isAllLoaded()) {
                convertView.findViewById(android.R.id.progress).setVisibility(
                        View.GONE);
                // 清空文字提示
                ((TextView) convertView.findViewById(android.R.id.text1))
                        .setText("");
            } else {
                // 显示进度
                convertView.findViewById(android.R.id.progress).setVisibility(
                        View.VISIBLE);
                // 显示文字提示
                ((TextView) convertView.findViewById(android.R.id.text1))
                        .setText("正在加载更多");
            }
        } else { // 内容部分
            // Content rows, including view reuse, are left entirely to the subclass.
            convertView = getContentView(position, convertView, parent);
        }
        return convertView;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Only swaps the list reference; the list shows the change only after the adapter is
        // notified of it.
        this.items = items;
    }

}
