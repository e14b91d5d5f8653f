// Stand-in for material's MaterialCalendar day/year selector (R8 name, merged into ClickHandler kind 4): the
// selector mode and its setter.
package com.google.android.material.datepicker;

public class k_2 {
    public int m0_3;

    public void W(int mode) {
        m0_3 = mode;
    }
}
