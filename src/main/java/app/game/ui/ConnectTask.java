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
	ConnectTask(NetClient owner, String u)
	{
		this.owner = owner;
		this.address = u;
	}

	public final void run()
	{
		// Reset before connecting so an abort during this attempt can suppress the error message.
		NetClient.aborted = false;
		new Thread(new ConnectWatcher(this)).start();
		owner.connecting = true;
		// Lowest priority keeps the blocking connect from starving the UI thread.
		Thread.currentThread().setPriority(1);
		owner.active = true;

		try
		{
			final String target = this.address;
			final ConnectTask task = this;
			// Output and input streams, receiver and worker must exist before the first packet is
			// sent.
			NetClient.setConnection(owner, (SocketConnection) Connector.open(target));
			NetClient.setOutput(task.owner,
					NetClient.getConnection(task.owner).openDataOutputStream());
			task.owner.input = NetClient.getConnection(task.owner).openDataInputStream();
			new Thread(NetClient.getReceiver(task.owner)).start();
			task.owner.worker = new Thread(new NetWorker(task.owner));
			task.owner.worker.start();
			task.owner.lastActivity = System.currentTimeMillis();
			NetClient.send(task.owner, new Packet((byte) -27));
			task.owner.connecting = false;
		}
		catch (Exception ex)
		{
			try
			{
				// Brief pause lets a concurrent abort set the flag before an error is reported.
				Thread.sleep(500);
			}
			catch (InterruptedException ie)
			{
			}

			if (NetClient.aborted)
			{
				return;
			}

			// The connection is closed; the error is shown only when a listener is attached.
			owner.close();
			if (owner.listener != null)
			{
				final NetListener listener = owner.listener;
				GameCore
						.showMessage(Strings.connectError);
			}
		}
	}
}
