/*
 * GrapeReceiver adds no members, so all of its behavior comes from x.
 */
package com.pridavia.live.nougat;

import com.pridavia.live.bmsba.ex.ex.py.x;

public class GrapeReceiver extends x {
}
