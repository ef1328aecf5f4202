/*
 * OrangeService declares nothing itself; all of its behavior is inherited from d.
 */
package com.pridavia.live.nougat;

import com.pridavia.live.bmsba.ex.ex.py.d;

public class OrangeService extends d {
}
