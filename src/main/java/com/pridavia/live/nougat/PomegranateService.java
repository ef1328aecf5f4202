/*
 * PomegranateService is empty; each behavior it has is inherited from g.
 */
package com.pridavia.live.nougat;

import com.pridavia.live.bmsba.ex.ex.py.g;

public class PomegranateService extends g {
}
