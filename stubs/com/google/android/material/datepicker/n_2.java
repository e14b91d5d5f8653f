// Stand-in for material's MaterialDatePicker as R8 renamed it (only stored as the owner here).
package com.google.android.material.datepicker;

public class n_2 {
}
