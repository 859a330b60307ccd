/*
 * Shows a three-column province, city and area picker built from a JSON array read from a raw
 * resource. The constructor parses the data once and fills the province column. Picking a province
 * refills cities through showCities, which refills areas through showAreas, and each refill checks
 * the first row. Confirm passes the checked row of each list to the listener; cancel only
 * notifies. Instances come only from Builder, which creates the dialog up front so its setters act
 * before show.
 */
package com.tallabex.smart_manage.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择对话框：省、市、区三列，数据来自 res/raw/address.json
 * （[{"name": 省, "city": [{"name": 市, "area": [区, ...]}, ...]}, ...]）
 */
public class AddressDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final ListView mProvinceView;
    private final ListView mCityView;
    private final ListView mAreaView;
    /**
     * The parsed data, kept for the dialog's life. The city and area lists are rebuilt from it on
     * every selection.
     */
    private final JSONArray mProvinces;
    private OnListener mListener;

    private AddressDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("选择地区");
        mProvinceView = findViewById(R.id.lv_dialog_province);
        mCityView = findViewById(R.id.lv_dialog_city);
        mAreaView = findViewById(R.id.lv_dialog_area);
        // The area list gets no item listener. Picking an area only changes its checked row, which
        // confirm reads.
        mProvinceView.setOnItemClickListener(this);
        mCityView.setOnItemClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);

        // A missing or malformed resource throws from here, so the dialog cannot be built at all.
        mProvinces = readAddress(context);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mProvinces.length(); i++) {
            names.add(mProvinces.optJSONObject(i).optString("name"));
        }
        showList(mProvinceView, names);
        // Expects at least one province. On open, the first province and its first city are shown.
        showCities(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mProvinceView) {
            // showAreas reads the province from the province list's checked row, so that row must
            // be the one clicked here.
            showCities(position);
        } else if (parent == mCityView) {
            showAreas(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means either button closes the dialog, even with no listener set.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_dialog_confirm) {
            mListener.onSelected(this, checkedItem(mProvinceView), checkedItem(mCityView), checkedItem(mAreaView));
        } else {
            mListener.onCancel(this);
        }
    }

    /**
     * 显示某个省的市，并选中第一个市
     */
    private void showCities(int province) {
        JSONArray cities = cities(province);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cities.length(); i++) {
            names.add(cities.optJSONObject(i).optString("name"));
        }
        showList(mCityView, names);
        // By now showList has checked the first city, so the area column always follows row 0 of
        // the new city list.
        showAreas(0);
    }

    /**
     * 显示当前省里某个市的区，并选中第一个区
     */
    private void showAreas(int city) {
        // The province comes from the province list's checked row, not from a parameter, so that
        // list must be filled and checked first. Areas are plain strings, not objects.
        JSONArray areas = cities(mProvinceView.getCheckedItemPosition()).optJSONObject(city).optJSONArray("area");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < areas.length(); i++) {
            names.add(areas.optString(i));
        }
        showList(mAreaView, names);
    }

    private JSONArray cities(int province) {
        return mProvinces.optJSONObject(province).optJSONArray("city");
    }

    private void showList(ListView listView, List<String> items) {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
        // Checking row 0 after every refill keeps checkedItem and showAreas on a real row.
        // setSelection scrolls that row into view.
        listView.setItemChecked(0, true);
        listView.setSelection(0);
    }

    private static String checkedItem(ListView listView) {
        // Returns the text of the checked row, which showList resets to row 0 on each refill.
        return (String) listView.getItemAtPosition(listView.getCheckedItemPosition());
    }

    private static JSONArray readAddress(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.address)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream in 4096-byte chunks until read returns -1, then decodes the whole
            // buffer as UTF-8. This keeps multi-byte characters that are split across chunks
            // intact.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Both I/O and JSON failures become one unchecked exception that carries the resource
            // path.
            throw new IllegalStateException("res/raw/address.json", e);
        }
    }

    public static final class Builder {

        private final AddressDialog mDialog;

        public Builder(Context context) {
            mDialog = new AddressDialog(context);
        }

        public Builder setListener(OnListener listener) {
            mDialog.mListener = listener;
            return this;
        }

        public AddressDialog show() {
            mDialog.show();
            return mDialog;
        }
    }

    public interface OnListener {

        /**
         * 点击确定，返回选中的省、市、区
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
