package com.raltadex.pps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture-talk work. */
public class Ppsitem implements Parcelable {
	public String id;

	public Ppsitem() {
	}

	protected Ppsitem(Parcel in) {
		id = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Ppsitem> CREATOR = new Creator<Ppsitem>() {
		@Override
		public Ppsitem createFromParcel(Parcel in) {
			return new Ppsitem(in);
		}

		@Override
		public Ppsitem[] newArray(int size) {
			return new Ppsitem[size];
		}
	};
}
