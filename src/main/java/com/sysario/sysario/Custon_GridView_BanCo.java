/*
 * Grid adapter for the betting board: each cell shows its board image, a hidden chip icon and a
 * spinner of stakes 0, 5, 10, 20 and 200. Tapping a cell reveals the chip and selects the stake of
 * the first checked MainActivity checkbox. Each spinner selection writes its stake into
 * MainActivity.gtDatCuoc and gtDatCuoc1 at the cell's position.
 */
package com.sysario.sysario;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

public class Custon_GridView_BanCo extends ArrayAdapter<Integer> {

	private Context context;
	private Integer[] objects;
	/**
	 * Stake per spinner index; giaTien1 holds the chip image for the same index, so both arrays
	 * must keep the same length and order.
	 */
	private static Integer[] giaTien = { 0, 5, 10, 20, 200 };
	private static Integer[] giaTien1 = { R.drawable.ic_icon5, R.drawable.ic_icon5, R.drawable.ic_icon10,
			R.drawable.ic_icon20, R.drawable.ic_icon200 };
	int resource;

	Custon_GridView_BanCo(Context context, int resource, Integer[] objects) {
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.objects = objects;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so earlier chip and spinner state for this
		// position is not kept.
		View rowView = View.inflate(context, resource, null);
		final ImageView iConTien = rowView.findViewById(R.id.iCon50);
		iConTien.setVisibility(View.INVISIBLE);
		final ImageView imgBgrBanCo = rowView.findViewById(R.id.imgBanCo);
		final Spinner spinGiaTien = rowView.findViewById(R.id.spinGiaTien);
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(context, android.R.layout.simple_spinner_item,
				giaTien);

		// Cước
		imgBgrBanCo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iConTien.setVisibility(View.VISIBLE);
				// Boxes are tested in order and the first checked wins; for example, checkBox3
				// gives index 3, stake 20 and the ic_icon20 chip.
				if (MainActivity.checkBox1.isChecked()) {
					spinGiaTien.setSelection(1);
					iConTien.setImageResource(giaTien1[1]);
				} else if (MainActivity.checkBox2.isChecked()) {
					spinGiaTien.setSelection(2);
					iConTien.setImageResource(giaTien1[2]);
				} else if (MainActivity.checkBox3.isChecked()) {
					spinGiaTien.setSelection(3);
					iConTien.setImageResource(giaTien1[3]);
				} else if (MainActivity.checkBox4.isChecked()) {
					spinGiaTien.setSelection(4);
					iConTien.setImageResource(giaTien1[4]);
				} else {
					// With no box checked, the stake falls back to 5 and all four boxes are shown.
					spinGiaTien.setSelection(1);
					iConTien.setImageResource(giaTien1[1]);
					MainActivity.checkBox1.setVisibility(View.VISIBLE);
					MainActivity.checkBox2.setVisibility(View.VISIBLE);
					MainActivity.checkBox3.setVisibility(View.VISIBLE);
					MainActivity.checkBox4.setVisibility(View.VISIBLE);
				}
			}
		});
		imgBgrBanCo.setImageResource(objects[position]);
		spinGiaTien.setAdapter(adapter);
		spinGiaTien.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int posSpin, long id) {
				// position indexes the board, so both arrays need at least getCount() entries; for
				// example, posSpin 2 stores 10.
				MainActivity.gtDatCuoc[position] = giaTien[posSpin];
				MainActivity.gtDatCuoc1[position] = giaTien[posSpin];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return rowView;
	}
}
