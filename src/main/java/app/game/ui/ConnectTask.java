/*
 * Runs on its own thread to open a socket for a NetClient, wire up its data streams, start the
 * receiver and worker threads and send an opening packet. A watcher thread is started before
 * connecting. On failure the task waits half a second and, unless the connect was aborted
 * meanwhile, closes the client and shows an error if a listener is attached.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class ConnectTask implements Runnable
{
	/// variables:
	private final String address;
	final NetClient owner;

	/// functions:
	ConnectTask(NetClient owner, String address)
	{
		this.owner = owner;
		this.address = address;
	}

	public final void run()
	{
		// The static abort flag is cleared before the watcher starts, so an earlier abort cannot
		// end this attempt.
		NetClient.aborted = false;
		new Thread(new ConnectWatcher(this)).start();
		owner.connecting = true;
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		owner.active = true;

		try
		{
			NetClient.setConnection(owner, (SocketConnection) Connector.open(this.address));
			NetClient.setOutput(owner,
					NetClient.getConnection(owner).openDataOutputStream());
			owner.input = NetClient.getConnection(owner).openDataInputStream();
			new Thread(NetClient.getReceiver(owner)).start();
			owner.worker = new Thread(new NetWorker(owner));
			owner.worker.start();
			owner.lastActivity = System.currentTimeMillis();
			NetClient.send(owner, new Packet((byte) -27));
			// connecting is cleared only after the opening packet has been sent.
			owner.connecting = false;
		}
		catch (Exception ex)
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ie)
			{
			}

			// An aborted connect returns without closing the client or reporting anything.
			if (NetClient.aborted)
			{
				return;
			}

			// The connection is closed; the error is shown only when a listener is attached.
			owner.close();
			if (owner.listener != null)
			{
				GameCore
						.showMessage(Strings.connectError);
			}
		}
	}
}
