package com.pelsaren.libs.g711;

public final class R {
    private R() {}
}
