package com.norsalix.art.request;

/** The game server's answer wrapper: the data is under "data". */
public class ResultData<T> {
    public T data;
}
