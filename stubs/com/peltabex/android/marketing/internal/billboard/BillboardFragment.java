// Stand-in of the marketing SDK's billboard, the fragment that content is displayed in.
package com.peltabex.android.marketing.internal.billboard;

import android.app.Fragment;

public class BillboardFragment extends Fragment {
}
