package app.data;
