/*
 * Shows a list of strings, one row each, and reports the string of a tapped row through
 * SelectionCallback. getItem and getView both read items through getStringItem, which casts the
 * raw ArrayAdapter element to String.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends ArrayAdapter {

    private SelectionCallback callback;

    public interface SelectionCallback {

        void onSelected(String subreddit);

    }

    @Override
    public Object getItem(int position) {
        return getStringItem(position);
    }

    public StringListAdapter(Context context, List<String> list, SelectionCallback callback) {
        super(context, 0, list);

        this.callback = callback;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;


        // A row is inflated only when no recycled view is offered; a recycled row is rebound
        // below.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.holder_list_recent_search, null);
        }

        TextView subredditTv = v.findViewById(R.id.subreddit);
        subredditTv.setText(getStringItem(position));
        // A new listener is set on each bind, so a recycled row reports the string at its current
        // position rather than a stale one.
        subredditTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                callback.onSelected(getStringItem(position));
            }
        });

        return v;
    }

    public String getStringItem(int position) {
        return (String) super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
