/*
 * Wraps another action so that each perform first triggers the service with 50, then runs the
 * wrapped action.
 */
package app.game.ui;

public final class ThrottledAction implements Action
{
	/// variables:
	private final Action action;

	/// functions:
	ThrottledAction(ActionHost wrapper, Action delegate)
	{
		this.action = delegate;
	}

	public final void perform()
	{
        Service.getInstance().trigger(50);
 
		action.perform();
	}
}
