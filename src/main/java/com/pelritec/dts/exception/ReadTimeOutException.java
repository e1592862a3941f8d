package com.pelritec.dts.exception;

/**
 * Checked exception for a read that timed out, so callers must catch or declare it.
 */
public class ReadTimeOutException extends Exception
{

    private static final long serialVersionUID = 3670051372446537905L;

    public ReadTimeOutException()
    {
        super();
    }

    public ReadTimeOutException(String message)
    {
        super(message);
    }

}
