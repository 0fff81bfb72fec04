/*
 * Handles update-screen button actions by opening the app's Play Store listing; every action type
 * other than UPDATE_APP is ignored.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.ButtonAction as ActionType

internal class OpenStoreListingAction(
  private val context: Context,
) : (ActionType) -> Unit {
  override fun invoke(actionType: ActionType) {
    if (actionType == ActionType.UPDATE_APP) {
      // Opens the app's listing in the Play Store app
      val intent = Intent("android.intent.action.VIEW")
      intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.brisatro.myzio.android")
      // Limiting the intent to the Play Store package keeps other apps from handling it, so
      // startActivity throws if that app is missing.
      intent.setPackage("com.android.vending")
      context.startActivity(intent)
    }
  }
}
