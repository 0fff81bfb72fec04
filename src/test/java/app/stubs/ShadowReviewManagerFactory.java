// Robolectric's hook for Play's in-app review (the store's sheet, not the app's): under Robolectric
// ReviewManagerFactory.create gives out Play's own FakeReviewManager, from the same served library,
// counting the review flows the app launches. Registered in src/test/resources/robolectric.properties.
package app.stubs;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ReviewManagerFactory.class, isInAndroidSdk = false)
public class ShadowReviewManagerFactory {
    /** How many review flows the app has launched in this process. */
    public static int launched;

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched++;
                return super.launchReviewFlow(activity, info);
            }
        };
    }
}
