// Stand-in for com.tubb.smrv.swiper.Swiper of the swipe-menu library (not served here): the type
// of a swipe layout's begin, end and current menu sides; the layout calls none of its members.
package com.tubb.smrv.swiper;

public abstract class Swiper {
}
