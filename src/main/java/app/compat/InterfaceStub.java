package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Базовая заглушка Binder: проверяет дескриптор интерфейса
 * и передаёт вызов в {@link #onTransactInternal}.
 */
public class InterfaceStub extends Binder implements IInterface {

	/**
	 * Связывает этот Binder с интерфейсом.
	 *
	 * @param descriptor дескриптор интерфейса.
	 */
	protected InterfaceStub(String descriptor) {
		// attachInterface makes getInterfaceDescriptor return this descriptor, which onTransact
		// then checks against each incoming token.
		attachInterface(this, descriptor);
	}

	/**
	 * Обработка транзакции; переопределяется в наследниках.
	 * Базовая реализация бросает NullPointerException.
	 */
	protected boolean onTransactInternal
	(int code, Parcel data, Parcel reply, int flags) {
		throw null;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	/**
	 * Коды выше LAST_CALL_TRANSACTION сначала обрабатывает Binder;
	 * для остальных проверяется дескриптор интерфейса.
	 * Необработанное передаётся в {@link #onTransactInternal}.
	 */
	@Override
	public final boolean onTransact
	(int code, Parcel data, Parcel reply, int flags)
	throws RemoteException {
		// System codes above LAST_CALL_TRANSACTION, such as interface queries and dumps, carry no
		// interface token, so they skip the token check.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// Throws SecurityException when the caller wrote a different descriptor, before any
			// subclass code runs.
			data.enforceInterface(getInterfaceDescriptor());
		}

		return onTransactInternal(code, data, reply, flags);
	}
}
