#!/bin/sh
set -e
O=build
C=$O/node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -retrieve "$O/lib/[artifact]-[revision].[ext]"
npm i --prefix $O @capacitor/android@6.2.2
CP=$O/lib/*
for a in $O/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    CP=$CP:$d/classes.jar
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $O/cap.zip
aapt2 compile --dir src/main/res -o $O/app.zip
aapt2 link -I $O/lib/android-all* --manifest src/main/AndroidManifest.xml \
    -A src/main/assets -A $C/assets --auto-add-overlay $R -R $O/cap.zip -R $O/app.zip -o $O/app.apk \
    --java $O/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $O -cp "$CP" $(find src $O/gen $C/java -name '*.java')
java -cp "$O:src/test/resources:$CP" org.junit.runner.JUnitCore com.valririx.pdfz.MainActivityTest
