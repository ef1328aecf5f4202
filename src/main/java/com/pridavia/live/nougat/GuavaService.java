/*
 * GuavaService is an empty subclass, so every behavior it has comes from t.
 */
package com.pridavia.live.nougat;

import com.pridavia.live.bmsba.ex.ex.py.t;

public class GuavaService extends t {
}
