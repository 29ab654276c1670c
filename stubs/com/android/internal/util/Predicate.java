// Stand-in for the hidden framework interface that Fresco 1.5.0 uses and android-all 15 lacks.
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
