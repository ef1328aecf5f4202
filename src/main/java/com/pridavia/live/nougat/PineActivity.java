/*
 * PineActivity adds no members, so its behavior is entirely that of h.
 */
package com.pridavia.live.nougat;

import com.pridavia.live.bmsba.ex.ex.py.h;

public class PineActivity extends h {
}
