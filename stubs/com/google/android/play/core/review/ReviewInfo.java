// Stand-in for the in-app review's request token (the store service is not had here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
