/* Stand-in for the native library megjb that UnipayApplication.loadCmgcSo loads: it holds nothing. */
