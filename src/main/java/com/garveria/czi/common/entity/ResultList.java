/*
 * Wraps a response with an int code, a message and an optional Data page holding a count and a
 * list of T. Data stays null unless it is given, and count is stored as given rather than taken
 * from the list size.
 */
package com.garveria.czi.common.entity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultList<T> {
    private int code;
    private String msg;
    private Data<T> data;

    public ResultList(int code, String msg, Data<T> data) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    // default-argument constructor: mask bit 0x1 defaults code to 0, bit 0x4 defaults data to null
    public ResultList(int code, String msg, Data<T> data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, msg, (mask & 4) != 0 ? null : data);
    }

    public final int getCode() {
        return this.code;
    }

    public final Data<T> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(Data<T> data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public static final class Data<T> {
        private int count;
        private List<? extends T> list;

        public Data(int count, List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.count = count;
            this.list = list;
        }

        // default-argument constructor: mask bit 0x1 defaults count to 0
        public Data(int count, List<? extends T> list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : count, list);
        }

        public int getCount() {
            return this.count;
        }

        /**
         * Unchecked cast of the stored list; the same list object is returned rather than a copy,
         * so changes made through it show up in this Data.
         */
        public List<T> getList() {
            return (List<T>) this.list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.list = list;
        }

    }
}
