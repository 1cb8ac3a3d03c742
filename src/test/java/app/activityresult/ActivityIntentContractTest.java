/*
 * Checks the default getSynchronousResult that ActivityIntentContract subclasses inherit: it gives
 * null for a real application context and throws NullPointerException for a null one.
 */
package app.activityresult;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityIntentContractTest {
  /**
   * Both overrides only return null; they give the anonymous subclass its bodies, and no assertion
   * depends on them.
   */
  private final ActivityIntentContract contract = new ActivityIntentContract() {
    @Override
    public Intent createIntent(Context context, Object input) {
      return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
      return null;
    }
  };

  @Test
  public void defaultSynchronousResultIsNullAndNeedsAContext() {
    assertNull(contract.getSynchronousResult(RuntimeEnvironment.getApplication(), "input"));
    assertThrows(NullPointerException.class, () -> contract.getSynchronousResult(null, "input"));
  }
}
